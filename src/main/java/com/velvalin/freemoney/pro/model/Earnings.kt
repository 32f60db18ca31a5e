/*
 * A wallet earning row plus its list diff rules: rows match by transactionId and redraw when
 * data-class equality fails.
 */
package com.velvalin.freemoney.pro.model

import androidx.recyclerview.widget.DiffUtil

data class Earnings(
    val transactionId: String = "",
    val title: String? = null,
    val iconUrl: String? = null,
    val value: ValueModel = ValueModel(),
    val sourceEntityType: SourceEntityType? = null,
    val createdAt: Long? = null
) : SerialParcelable

val diffUtilEarnings = object : DiffUtil.ItemCallback<Earnings>() {
    // Rows left with the default empty id all match each other.
    override fun areItemsTheSame(oldItem: Earnings, newItem: Earnings) = oldItem.transactionId == newItem.transactionId
    override fun areContentsTheSame(oldItem: Earnings, newItem: Earnings) = oldItem == newItem
}
