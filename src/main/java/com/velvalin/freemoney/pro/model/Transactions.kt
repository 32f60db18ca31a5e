/*
 * A payout transaction row and its list diff rules; paymentStatus defaults to INVALID, so a row
 * built without it still has a status.
 */
package com.velvalin.freemoney.pro.model

import androidx.recyclerview.widget.DiffUtil

data class Transactions(
    val transactionId: String = "",
    val paymentStatus: PaymentStatus = PaymentStatus.INVALID,
    val errorReason: String = "",
    val amount: Double = 0.0,
    val createdAt: Long? = null
) : SerialParcelable

val diffUtilTransactions = object : DiffUtil.ItemCallback<Transactions>() {
    // Rows left with the default empty id all match each other.
    override fun areItemsTheSame(oldItem: Transactions, newItem: Transactions) =
        oldItem.transactionId == newItem.transactionId
    override fun areContentsTheSame(oldItem: Transactions, newItem: Transactions) = oldItem == newItem
}
