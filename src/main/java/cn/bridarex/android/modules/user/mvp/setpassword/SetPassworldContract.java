/*
 * Declares the MVP pair for the change-password screen: the view starts the change and receives
 * the result, and the presenter sends the request.
 */
package cn.bridarex.android.modules.user.mvp.setpassword;

public interface SetPassworldContract {

    /**
     * View层：负责UI渲染，响应用户交互
     */
    interface View {
        void SetPassworld();


        void SetPassworldSuccessed(String resp);
    }

    /**
     * Presenter层：负责核心业务逻辑
     */
    interface Presenter {

        void SetPassworld(String uid,String password,String confirpassword);

    }
}
