/*
 * Gives typed access to the views of a language change layout: a button, a radio group with
 * English, Hindi and Marathi buttons, and a version text view. inflate builds the layout and
 * delegates to bind, which looks up all six children by id in a fixed order and fails on the first
 * one missing. The root must be a LinearLayout.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityChangeLangBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is taken from the argument of bind, not looked up
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final RadioButton rdobtnEnglish;

  @NonNull
  public final RadioButton rdobtnHindi;

  @NonNull
  public final RadioButton rdobtnMarathi;

  @NonNull
  public final RadioGroup rdogrpLang;

  @NonNull
  public final TextView txtVersion;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private ActivityChangeLangBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull RadioButton rdobtnEnglish, @NonNull RadioButton rdobtnHindi,
      @NonNull RadioButton rdobtnMarathi, @NonNull RadioGroup rdogrpLang,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.rdobtnEnglish = rdobtnEnglish;
    this.rdobtnHindi = rdobtnHindi;
    this.rdobtnMarathi = rdobtnMarathi;
    this.rdogrpLang = rdogrpLang;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call needs it.
   */
  @NonNull
  public static ActivityChangeLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // expects; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLangBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and landing on
    // the exception below.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.rdobtn_english;
      RadioButton rdobtnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rdobtnEnglish == null) {
        break missingId;
      }

      id = R.id.rdobtn_hindi;
      RadioButton rdobtnHindi = ViewBindings.findChildViewById(rootView, id);
      if (rdobtnHindi == null) {
        break missingId;
      }

      id = R.id.rdobtn_marathi;
      RadioButton rdobtnMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rdobtnMarathi == null) {
        break missingId;
      }

      id = R.id.rdogrp_lang;
      RadioGroup rdogrpLang = ViewBindings.findChildViewById(rootView, id);
      if (rdogrpLang == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChangeLangBinding((LinearLayout) rootView, btnChange, rdobtnEnglish,
          rdobtnHindi, rdobtnMarathi, rdogrpLang, txtVersion);
    }
    // id still holds the lookup that failed. If rdobtn_hindi were the first one missing, the
    // message would end with its resource name in the form package:id/rdobtn_hindi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
