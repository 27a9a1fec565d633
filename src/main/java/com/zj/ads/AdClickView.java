/*
 * A View that registers itself as its own click listener and passes clicks to an AdClickListener
 * together with a source code from getFrom. During construction it counts the declared methods of
 * three classes by reflection and records in detected which counts equal fixed values. getFrom
 * turns the first set flag into 1, 2 or 3, and onClick notifies the listener only when that result
 * is 1.
 */
package com.zj.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zj.ada.open.widget.test.OnTouchEventView;

import java.lang.reflect.Method;

public class AdClickView extends View implements View.OnClickListener {
  
  // The click source is chosen from how many methods each of these classes declares
  public boolean[] detected = new boolean[3];
  {
    // The initializer block runs after super() returns and before the constructor body, so
    // detected is filled before setOnClickListener is called.
    detected[0] = countDeclaredMethods(AdClickView.class) == 3;
    detected[1] = countDeclaredMethods(AdClickTarget.class) == 2;
    detected[2] = countDeclaredMethods(OnTouchEventView.class) == 1;
  }
  
  public AdClickView(Context context) {
    this(context, null);
  }
  
  public AdClickView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public AdClickView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOnClickListener(this);
  }
  public int countDeclaredMethods(Class clazz) {
    Method[] methods = clazz.getDeclaredMethods();
    int count = methods != null ? methods.length : 0;
    LogUtil2.getTagged().i(new StringBuilder(clazz.getSimpleName()).append(" ---- :").append(count).toString());
    return count;
  }
  public int getFrom() {
    if(detected[0]) {
      return 1;
    }else if(detected[1]){
      return 2;
    }else if(detected[2]){
      return 3;
    }
    return 1;
  }
  
  public AdClickListener adsClickListener;

  @Override
  public void onClick(View v) {
    int from = getFrom();
    // Clicks with source 2 or 3 reach no listener.
    if(from == 1){
      if(adsClickListener != null) {
        adsClickListener.onAdClicked(v, from);
      }
    }
  }
  
  public void setAdsOnClickListener(AdClickListener listener) {
    adsClickListener = listener;
  }
}
