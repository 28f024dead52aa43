/*
 * Shows the overdue repayment statements for the uid kept in SPUtils. onCreate binds the views and
 * then calls getOverdue, which asks OverdueListPresenter for the data. The presenter returns the
 * raw response text to getOverdueSuccessed. That method turns each object under result into an
 * OverdueListDaily, sorts the list with ContentComparator and puts it on the ListView through a
 * new OverdueListAdapter. If no uid is stored, nothing is loaded.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.overduelist;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class OverdueListActivity extends BaseActivity implements OverdueListContract.View{

    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.top_left)
    TextView top_left;

    @BindView(R.id.activity_overdue_list)
    ListView activity_overdue_list;

    /**
     * Created when the field is initialised, with this activity as its view, so it already exists
     * when onCreate calls getOverdue.
     */
    OverdueListPresenter overduePresenter = new OverdueListPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overdue);
        // Must run after setContentView and before initview, because initview writes to top_title.
        ButterKnife.bind(this);
        CustomApplication.activitys.add(this);
        initview();
        getOverdue();
    }

    private void initview() {
        top_title.setText("逾期列表");
    }

    @OnClick({R.id.top_left})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }

    @Override
    public void getOverdue() {
        String uid = SPUtils.getStringValue("uid", "");
        // An empty or missing uid sends no request, so the ListView never gets an adapter.
        if (!TextUtils.isEmpty(uid)) {
            overduePresenter.getOverdue(uid);
        }
    }

    @Override
    public void getOverdueSuccessed(String data) {
        try {
            Log.i("login", data.toString());
            JSONObject jsonObject = new JSONObject(data);
            int errorCode = jsonObject.getInt("errorCode");
            // A non-zero errorCode leaves the screen as it is and shows no message.
            if (errorCode == 0) {
                List<OverdueListDaily> overdueListDailies = new ArrayList<>();
                JSONObject result = jsonObject.getJSONObject("result");
                // result is an object of objects, not an array. Each value is one statement, and
                // the keys are used only to look the values up.
                Iterator<String> iterator = result.keys();
                while (iterator.hasNext()) {
                    // getJSONObject and getString throw if a value or any of the five fields is
                    // missing. Control then jumps to the outer catch, which shows the exception
                    // text in a toast.
                    JSONObject item = result.getJSONObject(iterator.next());
                    String repay_statement_id = item.getString("repay_statement_id");
                    String month = item.getString("month");
                    String period = item.getString("period");
                    String late_charge = item.getString("late_charge");
                    String overdue = item.getString("overdue");

                    OverdueListDaily overdueListDaily = new OverdueListDaily();
                    overdueListDaily.setRepay_statement_id(repay_statement_id);
                    overdueListDaily.setMonth(month);
                    overdueListDaily.setPeriod(period);
                    overdueListDaily.setLate_charge(late_charge);
                    overdueListDaily.setOverdue(overdue);

                    overdueListDailies.add(overdueListDaily);

                }

                // If an id is not an integer, parseInt throws inside the sort. The empty catch
                // lets the list reach the adapter in whatever order it has at that point.
                try {
                    //按repay_statement_id排序，小的在上，大的在下
                    Collections.sort(overdueListDailies, new ContentComparator());
                } catch (Exception e) {
                }


                // A new adapter is built for every successful response rather than updating an
                // existing one.
                OverdueListAdapter overdueListAdapter = new OverdueListAdapter(this, overdueListDailies);
                activity_overdue_list.setAdapter(overdueListAdapter);

            }
        } catch (Exception e) {
            Log.i("OverdueException", e.toString());
            ToastUtil.show(this, e.toString());
        }
    }

    //按repay_statement_id的数值升序比较
    public class ContentComparator implements Comparator<OverdueListDaily> {


        @Override
        public int compare(OverdueListDaily o1, OverdueListDaily o2) {
            // Numeric rather than string comparison: for ids "9" and "10", 9 < 10 puts "9" first,
            // where String.compareTo would put "10" first.
            int num1 = Integer.parseInt(o1.getRepay_statement_id());
            int num2 = Integer.parseInt(o2.getRepay_statement_id());
            return num1 > num2 ? 1 : (num1 < num2) ? -1 : 0;
        }
    }


}
