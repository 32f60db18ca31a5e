/*
 * Pairs an offer with its postback reward and optional retention reward, and diffs offer lists:
 * equal offerId means the same row, and any differing field redraws it.
 */
package com.velvalin.freemoney.pro.model

import androidx.recyclerview.widget.DiffUtil

data class OfferDetailsModel(
    val offer: Offer = Offer(),
    val postbackReward: PostbackReward = PostbackReward(),
    val retentionReward: RetentionReward? = null
) : SerialParcelable

val diffUtilOffer = object : DiffUtil.ItemCallback<Offer>() {
    override fun areItemsTheSame(oldItem: Offer, newItem: Offer) = oldItem.offerId == newItem.offerId
    override fun areContentsTheSame(oldItem: Offer, newItem: Offer) = oldItem == newItem
}
