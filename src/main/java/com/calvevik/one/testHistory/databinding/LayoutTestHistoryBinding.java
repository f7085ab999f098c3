/*
 * Binds the test history screen: a FrameLayout root, a ViewPager2 of test pages, its TabLayout,
 * and the included no-tests layout wrapped in its own LayoutNoTestsBinding. bind checks the
 * included view, then the pager, then the tabs. It throws NullPointerException naming the first id
 * it cannot find.
 */
package com.calvevik.one.testHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.calvevik.one.testHistory.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout_test_history: tabs, pager and the included empty state.
 */
public final class LayoutTestHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNoTestsBinding layoutNoTests;

  @NonNull
  public final ViewPager2 pagerTests;

  @NonNull
  public final TabLayout tabsTests;

  private LayoutTestHistoryBinding(@NonNull FrameLayout rootView, @NonNull LayoutNoTestsBinding layoutNoTests, @NonNull ViewPager2 pagerTests, @NonNull TabLayout tabsTests) {
    this.rootView = rootView;
    this.layoutNoTests = layoutNoTests;
    this.pagerTests = pagerTests;
    this.tabsTests = tabsTests;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shares the three-argument path, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_test_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNoTests;
      // The include's id replaces the id of the included root, so this lookup finds that root.
      View layoutNoTests = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTests == null) {
        break missingId;
      }
      // The included layout is bound at once. A missing btnRunTest inside it therefore throws from
      // LayoutNoTestsBinding.bind before the pager and tabs are looked up. The included root must
      // also be a LinearLayout, the type that bind casts to.
      LayoutNoTestsBinding binding_layoutNoTests = LayoutNoTestsBinding.bind(layoutNoTests);

      id = R.id.pagerTests;
      ViewPager2 pagerTests = ViewBindings.findChildViewById(rootView, id);
      if (pagerTests == null) {
        break missingId;
      }

      id = R.id.tabsTests;
      TabLayout tabsTests = ViewBindings.findChildViewById(rootView, id);
      if (tabsTests == null) {
        break missingId;
      }

      return new LayoutTestHistoryBinding((FrameLayout) rootView, binding_layoutNoTests, pagerTests, tabsTests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
