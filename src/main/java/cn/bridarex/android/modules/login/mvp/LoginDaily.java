/*
 * Serializable holder for two strings, retu and emg; its field comment calls emg the error
 * message, and both start null.
 */
package cn.bridarex.android.modules.login.mvp;

import java.io.Serializable;

public class LoginDaily implements Serializable {
  private String retu;

  private String emg;//错误信息

  public String getRetu() {
    return retu;
  }

  public void setRetu(String retu) {
    this.retu = retu;
  }

  public String getEmg() {
    return emg;
  }

  public void setEmg(String emg) {
    this.emg = emg;
  }
}
