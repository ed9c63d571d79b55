/*
 * Binds the packet_records_drawer layout, a RelativeLayout root, to a holder exposing its confirm
 * and reset TextViews, a coin RecyclerView, a coin label TextView and two WheelViews. inflate()
 * creates the tree with no parent and hands it to bind(). bind() looks up seven child IDs in a
 * fixed order, including ll_bottom, and passes them to the constructor only when all are present.
 * Otherwise it throws an exception naming the first ID not found.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.pl.wheelview.WheelView;

public final class PacketRecordsDrawerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final TextView tvCoinShow;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  /**
   * bind() is the only caller shown, and it throws before reaching this constructor if any lookup
   * returns null, so every argument it passes is non-null. llBottom is accepted here but is not
   * stored in a field.
   */
  public PacketRecordsDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirm, @NonNull LinearLayout llBottom, @NonNull TextView reset,
      @NonNull RecyclerView rvCoin, @NonNull TextView tvCoinShow, @NonNull WheelView wvMonth,
      @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.reset = reset;
    this.rvCoin = rvCoin;
    this.tvCoinShow = tvCoinShow;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketRecordsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.packet_records_drawer, null, false));
  }

  @NonNull
  public static PacketRecordsDrawerBinding bind(@NonNull View rootView) {
    // On the first missing child view, id names it for the exception below.
    int id;
    // Lookups run from confirm through wv_year and stop at the first miss. For example, if
    // confirm, ll_bottom and reset resolve but rv_coin does not, id is left at R.id.rv_coin and
    // the last three IDs are never checked.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_show;
      TextView tvCoinShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinShow == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The RelativeLayout cast requires the
      // layout's root element to be that type.
      return new PacketRecordsDrawerBinding((RelativeLayout) rootView, confirm, llBottom, reset,
          rvCoin, tvCoinShow, wvMonth, wvYear);
    }
    // The numeric ID still held in id is converted to its package:id/entry name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
