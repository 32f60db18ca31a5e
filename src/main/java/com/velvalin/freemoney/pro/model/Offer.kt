/*
 * One offer as listed; list diffs treat offerId as its identity, so two offers sharing it are one
 * row.
 */
package com.velvalin.freemoney.pro.model

data class Offer(
    val title: String? = null,
    val description: String? = null,
    val iconImage: String? = null,
    val offerId: Int = 0,
    val payout: ValueModel? = null,
    val offerType: OfferType? = null,
    val status: OfferStatus? = null,
    val userStatus: UserStatus? = null,
    val androidPackageName: String? = null,
    val isTrending: Boolean = false
) : SerialParcelable
