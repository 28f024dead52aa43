// Part of the backend replacement (see BackendServer): each user's car loan and its repayment.
// Staff grant the loan (grant) from the plan of the car the user ordered (user.info "planid");
// payments that went through are booked against it (book). Repaid, current and overdue periods
// follow from the due dates, today's date and the periods booked.
//
// The schedule: the down payment firstPay1 is paid with the order and not scheduled; periods 1..12
// pay monthPay1, the first on firstDue and each a month after the one before; period 13 is the
// balloon firstRetainage (一年尾款), a month after period 12. The plan's extension (续三年: 36
// months of pay1calc) is reported with the loan's figures but not scheduled.
// A period still unpaid after its due date is overdue; its penalty is 0.05% of its amount per day.
// In the replies late_charge / total_late_charge is what overdue periods cost now (amount plus
// penalty: the 逾期金额 the app pays), penalties the penalty alone.
package cn.bridarex.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Loans {
    public static final int MONTHLY = 12;
    public static final int TOTAL = MONTHLY + 1;
    public static final int EXTENSION = 36;
    private static final BigDecimal RATE = new BigDecimal("0.0005");

    private static class Loan {
        String id;
        JSONObject car;
        BigDecimal monthly;
        BigDecimal balloon;
        LocalDate firstDue;
        int firstStatement;
        final List<LocalDate> paidOn = new ArrayList<>();

        BigDecimal amount(int period) {
            return period <= MONTHLY ? monthly : balloon;
        }

        LocalDate due(int period) {
            return firstDue.plusMonths(period - 1);
        }

        long overdueDays(int period, LocalDate today) {
            return period <= paidOn.size() ? 0 : Math.max(0, ChronoUnit.DAYS.between(due(period), today));
        }

        BigDecimal penalty(int period, LocalDate today) {
            return amount(period).multiply(RATE).multiply(BigDecimal.valueOf(overdueDays(period, today)))
                    .setScale(2, RoundingMode.HALF_UP);
        }

        /** The penalties of the overdue periods. */
        BigDecimal penalties(LocalDate today) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int p = paidOn.size() + 1; p <= paidOn.size() + overdue(today); p++) {
                sum = sum.add(penalty(p, today));
            }
            return sum;
        }

        /** The unpaid periods already past due: always the oldest unpaid ones. */
        int overdue(LocalDate today) {
            int n = 0;
            while (paidOn.size() + n < TOTAL && overdueDays(paidOn.size() + n + 1, today) > 0) {
                n++;
            }
            return n;
        }

        /** What the next n unpaid periods cost today. */
        BigDecimal owed(int n, LocalDate today) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int p = paidOn.size() + 1; p <= paidOn.size() + n; p++) {
                sum = sum.add(amount(p)).add(penalty(p, today));
            }
            return sum;
        }

        String status(int period, LocalDate today) {
            return period <= paidOn.size() ? "已经支付" : overdueDays(period, today) > 0 ? "逾期" : "待还款";
        }

        JSONObject figures() throws Exception {
            return new JSONObject().put("monthlypayment", money(monthly)).put("downpayment", car.getString("firstPay1"))
                    .put("amortisation_period", String.valueOf(MONTHLY)).put("finalpayment", money(balloon))
                    .put("finalpayment_period", String.valueOf(EXTENSION))
                    .put("finalpayment_monthlypayment", car.getString("pay1calc"))
                    .put("firstrepaydate", due(1).toString()).put("lastrepaydate", due(TOTAL).toString())
                    .put("total_period", String.valueOf(TOTAL));
        }
    }

    private final BackendServer server;
    private final Map<String, Loan> loans = new HashMap<>();
    private int nextLoan = 1;
    private int nextStatement = 1;

    Loans(BackendServer server) {
        this.server = server;
        server.route("myrepayment", r -> {
            Loan loan = loans.get(r.param("uid"));
            if (loan == null) {
                return BackendServer.fail("暂无还款信息");
            }
            LocalDate today = LocalDate.now();
            int paid = loan.paidOn.size();
            int overdue = loan.overdue(today);
            int current = Math.min(paid + 1, TOTAL);
            long days = 0;
            for (int p = paid + 1; p <= paid + overdue; p++) {
                days += loan.overdueDays(p, today);
            }
            return BackendServer.ok(loan.figures().put("repaidterm", String.valueOf(paid))
                    .put("currentrepayterm", String.valueOf(current))
                    .put("currentrepaymentdate", loan.due(current).toString())
                    .put("overdue_day", String.valueOf(loan.overdueDays(current, today)))
                    .put("penalties", money(loan.penalties(today)))
                    .put("shouldpayment", money(loan.owed(Math.min(Math.max(overdue, 1), TOTAL - paid), today)))
                    .put("overdue_period", overdue).put("total_overdue_day", String.valueOf(days))
                    .put("total_late_charge", money(loan.owed(overdue, today))));
        });
        server.route("repaydetail", r -> {
            Loan loan = loans.get(r.param("uid"));
            if (loan == null) {
                return BackendServer.fail("暂无还款信息");
            }
            LocalDate today = LocalDate.now();
            int paid = loan.paidOn.size();
            int overdue = loan.overdue(today);
            BackendServer.User user = server.userByUid(r.param("uid"));
            List<JSONObject> cards = server.banks.cards(user.uid);
            return BackendServer.ok(loan.figures()
                    .put("username", user.info.optString("realname", user.phone))
                    .put("bankcars", cards.isEmpty() ? "" : cards.get(0).getString("acc_no"))
                    .put("repaid_period", String.valueOf(paid))
                    .put("planmonthlypayment", money(loan.monthly))
                    .put("totalrepayamount", money(loan.monthly.multiply(BigDecimal.valueOf(MONTHLY)).add(loan.balloon)))
                    .put("overdue_period", String.valueOf(overdue)).put("penalties", money(loan.penalties(today)))
                    .put("repay_status", paid == TOTAL ? "已结清" : overdue > 0 ? "逾期" : "还款中"));
        });
        server.route("repaymentplan", r -> {
            Loan loan = loans.get(r.param("uid"));
            if (loan == null) {
                return BackendServer.fail("暂无还款信息");
            }
            LocalDate today = LocalDate.now();
            int current = Math.min(loan.paidOn.size() + 1, TOTAL);
            JSONArray plan = new JSONArray();
            for (int p = 1; p <= TOTAL; p++) {
                plan.put(new JSONObject().put("repay_statement_id", loan.firstStatement + p - 1)
                        .put("repay_main_id", loan.id).put("period", p + "期").put("amount", money(loan.amount(p)))
                        .put("repayment_datetime", loan.due(p).toString()).put("repay_status", loan.status(p, today))
                        .put("accept_repayment_time", p <= loan.paidOn.size() ? loan.paidOn.get(p - 1).toString() : "")
                        .put("overdue", String.valueOf(loan.overdueDays(p, today))));
            }
            JSONObject info = new JSONObject().put("current_period", String.valueOf(current))
                    .put("repay_status", loan.status(current, today))
                    .put("bcurrent_repaydate", loan.due(current).toString())
                    .put("next_repaydate", current < TOTAL ? loan.due(current + 1).toString() : "")
                    .put("monthlypayment", money(loan.amount(current)));
            return BackendServer.ok(new JSONObject().put("planinfo", info).put("plandata", plan));
        });
        // An object keyed by statement id, as the overdue list reads it (empty when none is overdue).
        server.route("overduedata", r -> {
            Loan loan = loans.get(r.param("uid"));
            if (loan == null) {
                return BackendServer.fail("暂无还款信息");
            }
            LocalDate today = LocalDate.now();
            JSONObject result = new JSONObject();
            for (int p = loan.paidOn.size() + 1; p <= loan.paidOn.size() + loan.overdue(today); p++) {
                String id = String.valueOf(loan.firstStatement + p - 1);
                result.put(id, new JSONObject().put("repay_statement_id", id).put("month", loan.due(p).toString())
                        .put("period", p + "期").put("late_charge", money(loan.amount(p).add(loan.penalty(p, today))))
                        .put("overdue", String.valueOf(loan.overdueDays(p, today))));
            }
            return BackendServer.ok(result);
        });
        // Early settlement prices monthly × count, so only the unpaid monthly periods count here.
        server.route("advancerepayment", r -> {
            Loan loan = loans.get(r.param("uid"));
            int rest = loan == null ? 0 : Math.max(0, MONTHLY - loan.paidOn.size());
            if (rest == 0) {
                return BackendServer.fail("暂无还款信息");
            }
            return BackendServer.ok(new JSONObject().put("rest_period", rest).put("monthlypayment", money(loan.monthly)));
        });
    }

    /** Staff grant the user's loan on the plan of the car they ordered; the first period falls due on firstDue. */
    public synchronized void grant(String uid, LocalDate firstDue) throws Exception {
        BackendServer.User user = server.userByUid(uid);
        JSONObject car = user == null ? null : server.catalogue.car(user.info.optString("planid"));
        if (car == null) {
            throw new IllegalArgumentException("no ordered car for uid " + uid);
        }
        Loan loan = new Loan();
        loan.id = String.valueOf(nextLoan++);
        loan.car = car;
        loan.monthly = new BigDecimal(car.getString("monthPay1"));
        loan.balloon = new BigDecimal(car.getString("firstRetainage"));
        loan.firstDue = firstDue;
        loan.firstStatement = nextStatement;
        nextStatement += TOTAL;
        loans.put(uid, loan);
    }

    /** Books a payment that went through: the next `periods` unpaid periods (overdue ones first) are repaid today. */
    public synchronized void book(String uid, int periods) {
        Loan loan = loans.get(uid);
        if (loan == null || periods < 1 || loan.paidOn.size() + periods > TOTAL) {
            throw new IllegalArgumentException("cannot book " + periods + " periods for uid " + uid);
        }
        for (int i = 0; i < periods; i++) {
            loan.paidOn.add(LocalDate.now());
        }
    }

    /**
     * The oldest unpaid period, the one a payment books first: its term, statement id, amount,
     * penalty and the two together, and how many periods are left; null when nothing is owed.
     */
    public synchronized JSONObject next(String uid) throws Exception {
        Loan loan = loans.get(uid);
        if (loan == null || loan.paidOn.size() == TOTAL) {
            return null;
        }
        LocalDate today = LocalDate.now();
        int p = loan.paidOn.size() + 1;
        return new JSONObject().put("currentrepayterm", String.valueOf(p))
                .put("repay_statement_id", String.valueOf(loan.firstStatement + p - 1))
                .put("monthlypayment", money(loan.amount(p))).put("penalties", money(loan.penalty(p, today)))
                .put("shouldpayamount", money(loan.owed(1, today))).put("rest_period", TOTAL - p + 1);
    }

    /** What paying the next `periods` unpaid periods costs today (amounts plus penalties), for the payment part. */
    public synchronized BigDecimal owed(String uid, int periods) {
        return loans.get(uid).owed(periods, LocalDate.now());
    }

    static String money(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }
}
