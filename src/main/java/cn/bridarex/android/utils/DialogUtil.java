/*
 * Builds and shows custom AlertDialogs for one Context: a titled string list, an update prompt,
 * caller-supplied views, a sort list, an early-repayment amount and a full-screen order-progress
 * panel. Every show method follows the same sequence. It checks mContext, creates a dialog, stores
 * it in mAlertDialog and shows it. It then clears the focus flags, sets a window background,
 * inflates or takes a content view, puts it on the window and sizes the window through its layout
 * parameters. Only the most recently created dialog is kept, so dismissDialog acts on whichever
 * show method ran last.
 */
package cn.bridarex.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bridarex.android.R;
import cn.bridarex.android.adapter.DialogListAdapter;
import cn.bridarex.android.modules.buy.PaixunAdapter;

import java.util.List;

public class DialogUtil {

    /**
     * Used to build dialogs, inflate layouts and read screen sizes; every show method throws a
     * RuntimeException when it is null, before any dialog is created.
     */
    private Context mContext;
    /**
     * Overwritten by every show call without closing the previous dialog; dismissDialog and the
     * close-icon listeners read this field at the moment they run.
     */
    private AlertDialog mAlertDialog;

    public DialogUtil(Context context) {
        mContext = context;
    }


    /**
     * Does nothing if no show method has run yet or the dialog is already hidden, so it can be
     * called repeatedly.
     */
    public void dismissDialog() {
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing())
                mAlertDialog.dismiss();
        }
    }

    /**
     * Shows list as rows through DialogListAdapter under the title; item clicks go straight to
     * listener, and the dialog stays open until dismissDialog is called or the user cancels it.
     */
    public void showListDialog(String title, final List<String> list, AdapterView.OnItemClickListener listener) {
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        // AlertDialog can mark its window as unable to take focus or input-method interaction when
        // its own content has no text field; clearing both flags lets the custom content set below
        // take focus.
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        // A transparent window background means only the inflated layout's own background is
        // drawn, without the default dialog frame behind it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent, so the root's layout size from the XML is not applied; the
        // window size set below decides the dialog's size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_list, null);
        ListView mListView = (ListView)view.findViewById(R.id.list_view);
        mListView.setAdapter(new DialogListAdapter(mContext, list));
        mListView.setOnItemClickListener(listener);
        TextView mTvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        mTvDialogTitle.setText(title);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width less twice the dip2px value of 50, one margin per side; if
        // dip2px returns 150 on a 1080-pixel-wide screen, the dialog is 780 pixels wide.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext.getApplicationContext()) - ScreenUtils.dip2px(mContext.getApplicationContext(), 50f) * 2;
        // Five or more items fix the height at half the screen, so on a 2400-pixel-tall screen the
        // window is 1200 pixels high and the list scrolls; fewer items, an empty list included,
        // let the window wrap its content.
        if (list.size() >= 5) {
            layoutParams.height = ScreenUtils.getScreenHeight(mContext.getApplicationContext()) / 2;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // Passes the edited attributes back to the window so the new width and height take effect.
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(true);
    }

    /**
     * 版本更新
     */
    public void showupdateversionDialog(String title, String content, final String url, final int type) {
        // Follows the same window sequence as showListDialog with the update layout; content
        // becomes the body text and url is handed to the download call.
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_update_version, null);
        ImageView update_version_title_quxiao = (ImageView) view.findViewById(R.id.update_version_title_quxiao);
        final Button update_version_title_queding = (Button) view.findViewById(R.id.update_version_title_queding);
        TextView update_version_content = (TextView) view.findViewById(R.id.update_version_content);
        update_version_content.setText(content);
        // The close icon dismisses only when type is 1; for any other type the tap does nothing,
        // and because setCancelable(false) below also blocks the back key, the dialog stays until
        // dismissDialog is called.
        update_version_title_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 1){
                    mAlertDialog.dismiss();
                }
            }
        });
        update_version_title_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the download starts, so repeated taps do not start
                // it again. If goToDownload throws, the button is enabled again with its own text
                // and a toast says the download failed.
                try {
                    update_version_title_queding.setEnabled(false);
                    update_version_title_queding.setText("正在下载...");
                    Upload.goToDownload(mContext, url);
                } catch (Exception e) {
                    update_version_title_queding.setEnabled(true);
                    update_version_title_queding.setText("立即更新");
                    ToastUtil.show(mContext, "下载失败");
                }
            }
        });
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Same side margins as showListDialog, while the height always wraps the content.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext.getApplicationContext()) - ScreenUtils.dip2px(mContext.getApplicationContext(), 50f) * 2;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(false);
    }


    /**
     * Shows a view the caller built, so the caller wires its buttons and any dismissal; the view
     * must not already have a parent, because setContentView attaches it to this window.
     */
    public void showNormalDialog(View view) {
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Narrower margins than the other dialogs: twice the dip2px value of 30 is removed, so a
        // 1080-pixel screen with dip2px returning 90 gives a 900-pixel-wide dialog.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext.getApplicationContext()) - ScreenUtils.dip2px(mContext.getApplicationContext(), 30f) * 2;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(true);
    }

    /**
     * Lists get_struct through PaixunAdapter in a new layout; item clicks go to listener and do
     * not close the dialog by themselves.
     */
    public void showBuyListDialog(RadioGroup view, String[] get_struct, AdapterView.OnItemClickListener listener) {
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view_dialog = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_pai_xun_list, null);
        ListView mListView = (ListView) view_dialog.findViewById(R.id.pai_xun_list_view);
        mListView.setAdapter(new PaixunAdapter(mContext, get_struct));
        mListView.setOnItemClickListener(listener);
        view_dialog.setFocusable(true);
        view_dialog.setFocusableInTouchMode(true);
        window.setContentView(view_dialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width with no side margins, and a height that wraps the list, however many
        // entries get_struct holds.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(true);
    }




    /**
     * Fills early_money into the caller's view and wires its close icon; the view must contain
     * both IDs, otherwise findViewById returns null and the calls below throw.
     */
    public void showrapyDialog(View view, String early_money) {
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView early_repay_pop_money = (TextView) view.findViewById(R.id.early_repay_pop_money);
        ImageView early_repay_pop_qu_xiao = (ImageView) view.findViewById(R.id.early_repay_pop_qu_xiao);
        early_repay_pop_qu_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        // The amount string is shown exactly as passed, with no number formatting applied.
        early_repay_pop_money.setText(early_money);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width with wrapped height, like showBuyListDialog, rather than the margin-based
        // width of the other caller-view dialogs.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(true);
    }

    /**
     * Shows the caller's view with the same margins and wrap height as showListDialog; content,
     * buttons and dismissal all come from that view.
     */
    public void showLoginListDialog(String title, View view) {
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext.getApplicationContext()) - ScreenUtils.dip2px(mContext.getApplicationContext(), 50f) * 2;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(true);
    }

    /**
     * Same window setup and sizing as showLoginListDialog, applied to a different caller-supplied
     * view.
     */
    public void showNewOrderStatusDialog(View view) {
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext.getApplicationContext()) - ScreenUtils.dip2px(mContext.getApplicationContext(), 50f) * 2;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(true);
    }

    /**
     * 订单进度
     */
    public void showMainStatusDialog(String stage) {
        // Inflates a five-step progress layout, colours the step matched by stage white and sets
        // status_text to the message chosen by the same branch below.
        if (mContext == null) {
            throw new RuntimeException("The AlertDialog is not Context..");
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // 注意：.show()一定要放到 .getWindow().setContentView()之前
        Window window = mAlertDialog.getWindow();
        // Unlike the other dialogs, the window background is a solid dark grey rather than
        // transparent, so the full-screen panel covers what lies behind it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4c4c4c")));
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_main_order_status, null);
        TextView status_text = (TextView)view.findViewById(R.id.activity_mian_order_step_text);
        TextView status1 = (TextView)view.findViewById(R.id.activity_mian_order_step1);
        TextView status2 = (TextView)view.findViewById(R.id.activity_mian_order_step2);
        TextView status3 = (TextView)view.findViewById(R.id.activity_mian_order_step3);
        TextView status4 = (TextView)view.findViewById(R.id.activity_mian_order_step4);
        TextView status5 = (TextView)view.findViewById(R.id.activity_mian_order_step5);
        ImageView status_quxiao = (ImageView) view.findViewById(R.id.activity_mian_order_step_quxiao);
        status_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // An alpha of 0.8 makes the whole window, content included, 80 percent opaque.
        layoutParams.alpha = 0.8f;
        // Fills the screen in both directions, so the close icon and the back key are the ways to
        // leave it.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mAlertDialog.getWindow().setAttributes(layoutParams);
        mAlertDialog.setCancelable(true);
        // The order of these checks matters. "初审中" also contains "初审", so the first branch
        // excludes it, and the in-progress case is handled last. A string that contains both "复审"
        // and "签订合同" takes the "复审" branch. If stage matches no keyword, no step is highlighted and
        // status_text keeps its layout text. stage must not be null.
        if(stage.contains("初审") && !stage.contains("初审中")){
            // A step is marked only by turning its text white; steps not matched keep the colour
            // from the layout.
            status1.setTextColor(Color.parseColor("#ffffff"));
            status_text.setText("您订单正在复审中");
        } else if(stage.contains("复审")){
            status2.setTextColor(Color.parseColor("#ffffff"));
            status_text.setText("您订单正在签订合同");
        } else if(stage.contains("签订合同")){
            status3.setTextColor(Color.parseColor("#ffffff"));
            status_text.setText("您订单正在提交首付款");
        } else if(stage.contains("提交首付款")){
            status4.setTextColor(Color.parseColor("#ffffff"));
            status_text.setText("您订单正在交车");
        } else if(stage.contains("初审中")){
            status1.setTextColor(Color.parseColor("#ffffff"));
            status_text.setText("您的订单正在初审中");
        }
    }
}
