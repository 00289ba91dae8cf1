/*
 * Binds the drawer_layout view of a MainActivity_New to its mDrawerLayout field and clears it
 * again on unbind; the constructor does the lookup, and unbind must run once, after which the
 * binding is spent.
 */
package com.veldara.create.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class MainActivity_New_ViewBinding implements Unbinder {
  private MainActivity_New target;

  @UiThread
  public MainActivity_New_ViewBinding(MainActivity_New target) {
    // Without an explicit source view, lookups run against the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_New_ViewBinding(MainActivity_New target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
  }
}
