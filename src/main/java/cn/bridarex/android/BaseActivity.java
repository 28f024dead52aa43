package cn.bridarex.android;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. Subclasses override onCreate, onNewIntent and onActivityResult as
 * protected or public, so this class declares none of them.
 */
public class BaseActivity extends AppCompatActivity {
}
