/*
 * Full-screen dialog fragment for picking several tags, with an optional free-text "other" field,
 * created through Builder, whose single ContentController provides the layout and view wiring. The
 * fragment side lays the window out behind a transparent status bar, pans the window for the soft
 * keyboard and, on tablets without a notch, sizes the window to the screen. ContentController
 * binds views in onViewCreated, restyles the "other" field on focus changes, dismisses on taps
 * outside the content area and detaches its text watcher in onDestroy.
 */
package com.melrora.widget.dialog.selection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import screen.ScreenUtils;

import com.melrora.tools.core.utils.Utils;
import com.melrora.widget.R;
import com.melrora.widget.dialog.base.SIDialogFragment;
import com.melrora.widget.flowlayout.FlowLayout;

import h9.BaseDialogController;
import h9.DialogBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TagMultiChooseDialog110 extends SIDialogFragment {
  /**
   * The Builder holds one ContentController, which it returns from getController.
   */
  public static Builder builder() {
    return new Builder(TagMultiChooseDialog110.class);
  }

  @Override
  public int navColor() {
    // Used by updateStatusBar as the navigation bar color.
    return getResources().getColor(R.color.anyshare_common_mask_background_color);
  }

  @NonNull
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // ADJUST_PAN shifts the window instead of resizing it, so the focused input stays visible when
    // the keyboard opens.
    dialog.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void updateStatusBar(Dialog dialog) {
    if (dialog != null) {
      int currentapiVersion = Build.VERSION.SDK_INT;
      // These flags let content lay out beneath the status bar; the light-status-bar flag exists
      // only from API 23, so older devices keep light icons.
      int flag =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      if (currentapiVersion >= 23) {
        flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }
      Window window = dialog.getWindow();
      // This flag is required for the status and navigation bar colors set below to take effect.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(navColor());
      dialog.getWindow().getDecorView().setSystemUiVisibility(flag);
    }
  }

  @Override
  public void updateWindowAttributes(Dialog dialog) {
    // Any exception during sizing is caught and ignored, leaving the window at its default size.
    try {
      if (dialog != null) {
        if (ScreenUtils.isTablet() && !ScreenUtils.isNotch()) {
          Window window = dialog.getWindow();
          WindowManager.LayoutParams layoutParams = window.getAttributes();
          WindowManager windowManager = (WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE);
          DisplayMetrics display = new DisplayMetrics();
          windowManager.getDefaultDisplay().getMetrics(display);
          // Height adds the status and navigation bars to the app area, then is clamped to the
          // real screen height; e.g. 1800 + 48 + 96 = 1944, clamped to a real height of 1920.
          layoutParams.width = display.widthPixels;
          layoutParams.height = display.heightPixels + Utils.getStatusBarHeight(window.getContext()) + Utils.getNavigationBarHeight();
          windowManager.getDefaultDisplay().getRealMetrics(display);
          layoutParams.height = Math.min(layoutParams.height, display.heightPixels);
          window.setAttributes(layoutParams);
        }
      }
    } catch (Exception e) {
    }
  }

  public static class ContentController extends BaseDialogController {
    public FrameLayout otherTagContainer;
    public TextView otherTitle;

    public EditText editText;
    /**
     * Registered only when the edit field is visible and removed again in onDestroy.
     */
    public TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public View containerView;
    public View dialogContainer;

      {
          new HashSet<>();
      }

      @Override
      public int getLayoutId() {
          return R.layout.multi_choose_tag_dialog;
      }

    @Override
    public void onViewCreated(View view) {
      super.onViewCreated(view);
      initContentView(view);
      TextView titleView = (TextView) view.findViewById(R.id.tv_title);

        titleView.setText(null);

        TextView msgView = (TextView) view.findViewById(R.id.msg_view);
        if (TextUtils.isEmpty(null)) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(null);
        }

      otherTagContainer = view.findViewById(R.id.fl_other);
      otherTagContainer.setVisibility(View.GONE);
      otherTitle = view.findViewById(R.id.other_title);
      editText = view.findViewById(R.id.edit_other);
      // Acts as a floating label: focus shows the title in blue; losing focus hides it when the
      // field is empty, or keeps it in grey over the filled background when text remains.
      editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            editText.setBackgroundResource(R.drawable.bg_other_tag_edit_input_bg);
            otherTitle.setTextColor(context.getResources().getColor(R.color.color_247fff));
            otherTitle.setVisibility(View.VISIBLE);
          } else {
            if (TextUtils.isEmpty(editText.getText().toString())) {
              editText.setBackgroundResource(R.drawable.other_multi_tag_edit_input_bg_default);
              otherTitle.setVisibility(View.GONE);
            } else {
              editText.setBackgroundResource(R.drawable.other_tag_edit_input_bg_default);
              otherTitle.setTextColor(context.getResources().getColor(R.color.color_999999));
              otherTitle.setVisibility(View.VISIBLE);
            }
          }
        }
      });
      // Removing the watcher in onDestroy is harmless even if it was never added here.
      if (editText.getVisibility() == View.VISIBLE) {
        editText.addTextChangedListener(textWatcher);
      }

      dialogContainer = view.findViewById(R.id.dialog_container);
      // Setting a listener makes the content view clickable, so it consumes taps that would
      // otherwise fall through to fl_container and dismiss the dialog.
      dialogContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // do nothing.内容区域不能关闭弹窗
        }
      });

      containerView = view.findViewById(R.id.fl_container);
      containerView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Tapping the backdrop outside the content closes the dialog.
          fragment.dismiss();
        }
      });
    }

    @Override
    public void onShow() {
      super.onShow();
    }

    @Override
    public void onDismiss() {
      super.onDismiss();
      List<Fragment> retainInstanceFragments = new ArrayList<>();
      // dismissAllowingStateLoss avoids an exception if the fragment's state is already saved.
      if (fragment != null && !fragment.isHidden()) {
        fragment.dismissAllowingStateLoss();
      }
    }

    @Override
    public void onDestroy() {
      editText.removeTextChangedListener(textWatcher);
    }

  }

  public static class TagItem<T> {
    public String text;
  }

  public static class TagFlowLayout<T> extends FlowLayout<T> {
  }

  /**
   * The controller is created once per Builder and shared through getController.
   */
  public static class Builder extends DialogBuilder<Builder> {
    public final ContentController controller = new ContentController();

    public Builder(Class<? extends SIDialogFragment> dialog) {
      super(dialog);
    }

    @Override public BaseDialogController getController() {
      return controller;
    }
  }
}
