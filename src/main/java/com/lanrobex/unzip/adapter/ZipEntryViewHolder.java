/*
 * Holds the five child views of one archive-entry row, kept in the row's tag for reuse.
 */
package com.lanrobex.unzip.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ZipEntryViewHolder
{
  ImageView icon;
  TextView name;
  TextView size;
  TextView date;
  CheckBox checkBox;

  ZipEntryViewHolder(ZipEntryAdapter adapter)
  {
  }
}
