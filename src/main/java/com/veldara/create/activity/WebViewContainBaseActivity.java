/*
 * Hosts a single fragment chosen at run time by class name: createIntent packs the name, a title
 * and optional extras into an Intent, and loadFragment later reads them back, builds the fragment
 * by reflection and places it in the ll_fragment container. The key listener and the
 * contentFragment and enterAnim fields are inherited and only stored or read here.
 */
package com.veldara.create.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.OnKeyDownListener;
import com.veldara.create.R;

public class WebViewContainBaseActivity extends AC_ContainFGBase {

    String fragmentName;

    public static Intent createIntent(Context context, String fragmentName, String title, Bundle extras) {
        Logger.error(fragmentName);
        Intent intent = new Intent(context, WebViewContainBaseActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        intent.putExtra("title", title);
        // Caller extras are copied after the two fixed keys, so an extras key named fragmentName
        // or title overwrites them.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    public OnKeyDownListener getKeyDownListener() {
        return keyDownListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnKeyDownListener(OnKeyDownListener listener) {
        keyDownListener = listener;
    }

    @Override
    protected void loadFragment(Intent intent) {
        Bundle extras = intent.getExtras();
        try {
            String className = intent.getStringExtra("fragmentName");
            setFragmentName(className);
            // The named class must be a Fragment with an accessible no-argument constructor, since
            // newInstance calls that constructor.
            contentFragment = (Fragment) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (extras != null) {
            enterAnim = extras.getBoolean("enterAnim", true);
            // The fragment receives the whole extras bundle, including fragmentName and title;
            // enterAnim defaults to true when the key is absent.
            contentFragment.setArguments(extras);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_fragment, contentFragment);
        transaction.commit();
    }

}
