package cn.bridarex.android.modules.login.mvp;

/**
 * Pairs the login screen's presenter with its view. Each Presenter request reports back through
 * the matching *Successed method on View; a failed code request through getCodeDataFail.
 */
public interface LoginContract {
  interface Presenter {
    //登录
    void getLoginData(String phone, String passworld);
    //获取验证码
    void getCode(String phone);
    //验证码登录
    void getCodeLogin(String phone, String verifyCode);
    //注册
    void seRegister(String phone, String passworld, String verifyCode);
  }

  interface View {
    void getLoginData();
   //密码登录
    void getDataSuccessed(String data);
    //获取验证码
    void getCodeDataSuccessed(String data);
    //获取验证码失败
    void getCodeDataFail();
    //登录
    void getCodeLoginSuccessed(String data);
    //注册
    void seRegister();

    void seRegisterSuccessed(String data);
  }
}
