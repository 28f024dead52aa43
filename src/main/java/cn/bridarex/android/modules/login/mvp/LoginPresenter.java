/*
 * The presenter keeps only the view and passes every reply on as raw JSON text without parsing it,
 * so the view decides from the body whether the server accepted the request.
 */
package cn.bridarex.android.modules.login.mvp;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Sends login, code and register requests through CustomApplication.setRequest. Each JSON reply
 * goes to the view as a string; a failed request shows a toast (and a failed code request also
 * reaches the view through getCodeDataFail).
 */
public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
  /**
   * Target of every success callback; it is used without a null check, so it must be set for as
   * long as requests can complete.
   */
  private LoginContract.View loginFrag;

  public LoginPresenter(LoginContract.View loginFrag) {
    this.loginFrag = loginFrag;
  }

  @Override
  public void getLoginData(String phone, String password) {
    try {
      // With org.json, a null phone or password removes the key instead of sending a null value,
      // so the body can lack fields.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("phone_number", phone);
      jsonObject.put("password", password);
      CustomApplication.setRequest(Config.passlogin, jsonObject, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {

          Log.i("login", response.toString());
          loginFrag.getDataSuccessed(response.toString());
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // On failure the user only sees a toast; the view gets no callback for a failed password
          // login.
          ToastUtil.show(CustomApplication.getContext(), "登录失败");
        }
      });
    } catch (Exception e) {
      // Failures while building the body or starting the request are logged and swallowed, so the
      // view hears nothing in that case; the other three methods do the same.
      Log.i("Exception", e.toString());
    }
  }

  @Override
  public void getCode(String phone) {
    try {
      // The phone is appended straight to Config.getcode, so "138" yields getcode followed by
      // "138"; no body is sent.
      CustomApplication.setRequest(Config.getcode + phone, null, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          Log.i("getCodeDataSuccessed", response.toString());
          loginFrag.getCodeDataSuccessed(response.toString());
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
          // Of the four requests, only this one also tells the view about a failure.
          loginFrag.getCodeDataFail();
        }
      });
    } catch (Exception e) {
      Log.i("Exception", e.toString());
    }

  }

  @Override
  public void getCodeLogin(String phone, String code) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("phone_number", phone);
      // The parameter named code is sent under the key verifyCode, the same key that registration
      // uses.
      jsonObject.put("verifyCode", code);
      CustomApplication.setRequest(Config.codelogin, jsonObject, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          Log.i("getCodeDataSuccessed", response.toString());
          loginFrag.getCodeLoginSuccessed(response.toString());
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // As with password login, a failed code login only shows a toast.
          ToastUtil.show(CustomApplication.getContext(), "登录失败");
        }
      });
    } catch (Exception e) {
      Log.i("Exception", e.toString());
    }
  }

  @Override
  public void seRegister(String phone, String passworld, String verifyCode) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("phone_number", phone);
      jsonObject.put("password", passworld);
      jsonObject.put("verifyCode", verifyCode);
      // Sends phone, password and code in a single body; any of the three that is null is left
      // out, as in getLoginData.
      CustomApplication.setRequest(Config.appregister, jsonObject, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          Log.i("getCodeDataSuccessed", response.toString());
          loginFrag.seRegisterSuccessed(response.toString());
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          ToastUtil.show(CustomApplication.getContext(), "注册失败");
        }
      });
    } catch (Exception e) {
      Log.i("Exception", e.toString());
    }
  }
}
