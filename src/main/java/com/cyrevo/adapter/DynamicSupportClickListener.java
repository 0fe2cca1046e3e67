/*
 * Click listener set on a dynamic row's support count, holding the adapter that created it.
 */
package com.cyrevo.adapter;

import android.view.View;

class DynamicSupportClickListener
  implements View.OnClickListener
{
  DynamicSupportClickListener(DynamicAdapter dynamicAdapter) { this.adapter =dynamicAdapter;
    }
  final DynamicAdapter adapter;

  @Override
  public void onClick(View paramView)
  {
  }
}
