/*
 * Turns an inflated company card layout into a binding object. inflate creates the tree without a
 * parent and passes it to bind. bind resolves each child by ID in the order listed below, and then
 * a single constructor call fills the public fields. A failed lookup leaves the pending ID in id
 * and ends in a NullPointerException naming that resource. A root that is not a ShadowLayout fails
 * on the final cast instead.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.ShadowLayout;

/**
 * Binds layout_company_card with a ShadowLayout root and its twenty child views, all of which
 * bind requires to be present.
 */
public final class LayoutCompanyCardBinding implements ViewBinding {
  /**
   * getRoot returns this field. It shares its name with bind's parameter, but the two are
   * separate.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RelativeLayout callPhone;

  @NonNull
  public final RelativeLayout callShortNum;

  /**
   * Declared as a plain View, so any view class at divider_phone passes the lookup; the same holds
   * for dividerShortNum.
   */
  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerShortNum;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivShortNum;

  /**
   * Bound to R.id.tv_comapny_tips; the layout ID must keep exactly that name or bind will not
   * compile.
   */
  @NonNull
  public final TextView tvComapnyTips;

  /**
   * Field names drop the tv_ prefix for some IDs and keep it for others. For example, companyName
   * comes from tv_company_name while tvPhone comes from tv_phone, so search by ID rather than by
   * field name when editing the layout.
   */
  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView depName;

  @NonNull
  public final TextView tvDepTips;

  @NonNull
  public final TextView emailName;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView nameTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView posName;

  @NonNull
  public final TextView posTips;

  /**
   * Filled from tv_short_num, while tvShortNumTips comes from tv_short_num_tips.
   */
  @NonNull
  public final TextView shortNumText;

  @NonNull
  public final TextView tvShortNumTips;

  @NonNull
  public final TextView staffName;

  public LayoutCompanyCardBinding(@NonNull ShadowLayout rootView,
      @NonNull RelativeLayout callPhone, @NonNull RelativeLayout callShortNum,
      @NonNull View dividerPhone, @NonNull View dividerShortNum, @NonNull ImageView ivPhone,
      @NonNull ImageView ivShortNum, @NonNull TextView tvComapnyTips,
      @NonNull TextView companyName, @NonNull TextView depName, @NonNull TextView tvDepTips,
      @NonNull TextView emailName, @NonNull TextView tvEmailTips, @NonNull TextView nameTips,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTips, @NonNull TextView posName,
      @NonNull TextView posTips, @NonNull TextView shortNumText,
      @NonNull TextView tvShortNumTips, @NonNull TextView staffName) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.callShortNum = callShortNum;
    this.dividerPhone = dividerPhone;
    this.dividerShortNum = dividerShortNum;
    this.ivPhone = ivPhone;
    this.ivShortNum = ivShortNum;
    this.tvComapnyTips = tvComapnyTips;
    this.companyName = companyName;
    this.depName = depName;
    this.tvDepTips = tvDepTips;
    this.emailName = emailName;
    this.tvEmailTips = tvEmailTips;
    this.nameTips = nameTips;
    this.tvPhone = tvPhone;
    this.tvPhoneTips = tvPhoneTips;
    this.posName = posName;
    this.posTips = posTips;
    this.shortNumText = shortNumText;
    this.tvShortNumTips = tvShortNumTips;
    this.staffName = staffName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the ShadowLayout root's layout_ attributes take effect only once a
    // caller attaches getRoot() to a container.
    return bind(inflater.inflate(R.layout.layout_company_card, null, false));
  }

  @NonNull
  public static LayoutCompanyCardBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which makes it the ID of the missing view
    // whenever a break occurs.
    int id;
    missingId: {
      // Order matters for error reporting: with both call_phone and tv_staff_name absent, the
      // exception names call_phone, because lookups stop at the first failure.
      id = R.id.call_phone;
      RelativeLayout callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.call_short_num;
      RelativeLayout callShortNum = ViewBindings.findChildViewById(rootView, id);
      if (callShortNum == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_short_num;
      View dividerShortNum = ViewBindings.findChildViewById(rootView, id);
      if (dividerShortNum == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_short_num;
      ImageView ivShortNum = ViewBindings.findChildViewById(rootView, id);
      if (ivShortNum == null) {
        break missingId;
      }

      id = R.id.tv_comapny_tips;
      TextView tvComapnyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvComapnyTips == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_dep_name;
      TextView depName = ViewBindings.findChildViewById(rootView, id);
      if (depName == null) {
        break missingId;
      }

      id = R.id.tv_dep_tips;
      TextView tvDepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTips == null) {
        break missingId;
      }

      id = R.id.tv_email_name;
      TextView emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.tv_email_tips;
      TextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTips == null) {
        break missingId;
      }

      id = R.id.tv_name_tips;
      TextView nameTips = ViewBindings.findChildViewById(rootView, id);
      if (nameTips == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = R.id.tv_pos_name;
      TextView posName = ViewBindings.findChildViewById(rootView, id);
      if (posName == null) {
        break missingId;
      }

      id = R.id.tv_pos_tips;
      TextView posTips = ViewBindings.findChildViewById(rootView, id);
      if (posTips == null) {
        break missingId;
      }

      id = R.id.tv_short_num;
      TextView shortNumText = ViewBindings.findChildViewById(rootView, id);
      if (shortNumText == null) {
        break missingId;
      }

      id = R.id.tv_short_num_tips;
      TextView tvShortNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShortNumTips == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      // This runs only after all twenty lookups have returned non-null. The cast throws
      // ClassCastException if the layout root is not a ShadowLayout.
      return new LayoutCompanyCardBinding((ShadowLayout) rootView, callPhone, callShortNum,
          dividerPhone, dividerShortNum, ivPhone, ivShortNum, tvComapnyTips, companyName,
          depName, tvDepTips, emailName, tvEmailTips, nameTips, tvPhone, tvPhoneTips, posName,
          posTips, shortNumText, tvShortNumTips, staffName);
    }
    // getResourceName gives the package:type/entry form of the missing ID, which is appended to
    // the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
