/*
 * Connects MenuFragment's annotated fields and click handlers to views in an inflated layout, and
 * undoes that in unbind. The constructor looks up each required id, throwing if one is missing,
 * and sends debounced clicks on tv_logout and iv_menu to onLogoutClick and onMenuClick. unbind
 * clears the fields and both listeners. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Kept so that unbind can still remove the logout listener after the fragment's tv_logout field
   * has been nulled.
   */
  private View logoutView;

  /**
   * iv_menu has no matching field in the fragment, so this reference is the only way unbind can
   * reach it.
   */
  private View menuView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onLogoutClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onMenuClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_logout = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
