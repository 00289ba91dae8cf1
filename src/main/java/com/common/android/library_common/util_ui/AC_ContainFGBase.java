/*
 * A generic container activity. createIntent packs a fragment class name, a title and caller
 * arguments into extras; onCreate inflates the container and, on a fresh start only, loadFragment
 * builds that fragment and places it. Key presses go first to an optional listener, so the hosted
 * fragment can take over keys such as back.
 */
package com.common.android.library_common.util_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.common.android.library_common.R;

/**
 * Hosts one fragment, named by class in the intent; the intent's extras (fragmentName, title and
 * the caller's arguments) become the fragment's arguments.
 */
public class AC_ContainFGBase extends AC_Base {

    /**
     * Set only by loadFragment, which runs on a fresh start.
     */
    protected Fragment contentFragment;
    protected boolean enterAnim;
    /**
     * Only one listener is held; setting a new one replaces the old.
     */
    protected OnKeyDownListener keyDownListener;
    private String fragmentName;

    public static Intent createIntent(Context context, String fragmentName, String title) {
        return createIntent(context, fragmentName, title, null);
    }

    public static Intent createIntent(Context context, String fragmentName, String title, Bundle args) {
        Intent intent = new Intent(context, AC_ContainFGBase.class);
        intent.putExtra("fragmentName", fragmentName);
        intent.putExtra("title", title);
        // Merged after fragmentName and title, so an args bundle with the same keys overwrites
        // them.
        if (args != null) {
            intent.putExtras(args);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_contain_fg);
        // After a restart the fragment manager has already put the fragment back.
        if (savedInstanceState == null) {
            loadFragment(getIntent());
            // loadFragment sets enterAnim, so this check must come after it.
            if (enterAnim) {
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        }
    }

    /** The fragment is made from its class name; "enterAnim" (default true) animates its arrival. */
    protected void loadFragment(Intent intent) {
        Bundle extras = intent.getExtras();
        String className = intent.getStringExtra("fragmentName");
        setFragmentName(className);
        // The fragment factory builds the class by reflection; a name that is not a Fragment class
        // with a public no-argument constructor throws here.
        contentFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        if (extras != null) {
            enterAnim = extras.getBoolean("enterAnim", true);
            // The whole extras bundle, including fragmentName and title, becomes the fragment's
            // arguments.
            contentFragment.setArguments(extras);
            setTitle(extras.getString("title"));
        }
        // commit() is asynchronous, so the fragment's view exists only after the transaction runs,
        // not when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_fragment, contentFragment).commit();
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public OnKeyDownListener getKeyDownListener() {
        return keyDownListener;
    }

    public void setOnKeyDownListener(OnKeyDownListener listener) {
        keyDownListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A listener returning true consumes the key; false falls back to the default handling.
        if (keyDownListener != null && keyDownListener.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
