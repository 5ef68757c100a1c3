/*
 * Describes one purchasable subscription plan: its ID, display text, flags and optional breakup
 * settings, plus billing ProductInfo attached later through setProductDetails. State sits in
 * private fields that are read through getter-only properties. Each setter returns the same
 * object, so calls can be chained, as in Subscriptions("id").setPlanName(...).setBreakup(...).
 * Equality rests on the plan ID alone.
 */
package com.solralor.vpnforamerica.models

import games.moisoni.google_iab.models.ProductInfo

import java.io.Serializable

/**
 * The defaults give an enabled, recurring, unselected android plan with breakup off and a divisor
 * of 1. If a breakup is then turned on through setBreakupEnabled alone, the divisor of 1 makes it
 * equal the full price.
 */
class Subscriptions constructor(planID: String, planName: String = String(), pricePostfix: String = "",
                   tagline: String = String(), isSelected: Boolean = false, isEnabled: Boolean = true, isRecurring: Boolean = true,
                   platform: String = "android", breakupEnabled: Boolean = false, breakupPostfix: String = "", breakupDivisor: Int = 1) : Serializable {

    private var _planId: String = planID
    private var _planName: String = planName
    private var _pricePostfix: String = pricePostfix
    private var _tagline: String = tagline
    private var _isSelected: Boolean = isSelected
    private var _isEnabled: Boolean = isEnabled
    private var _isRecurring: Boolean = isRecurring
    private var _platform: String = platform
    private var _breakupEnabled: Boolean = breakupEnabled
    private var _breakupPostfix: String = breakupPostfix
    private var _breakupDivisor: Int = breakupDivisor
    /**
     * Not a constructor argument; it stays null until setProductDetails is called, and until then
     * the adapter shows no price.
     */
    private var _productDetails: ProductInfo? = null

    val planID get() = _planId
    fun setPlanID(planID: String): Subscriptions {
        this._planId = planID
        return this
    }

    val planName get() = _planName
    fun setPlanName(planName: String): Subscriptions {
        this._planName = planName
        return this
    }

    val pricePostfix get() = _pricePostfix
    fun setPricePostfix(pricePostfix: String): Subscriptions {
        this._pricePostfix = pricePostfix
        return this
    }

    val tagline get() = _tagline
    fun setTagline(tagline: String): Subscriptions {
        this._tagline = tagline
        return this
    }

    /**
     * Without JvmName the Java getter would be isSelected. This names it getIsSelected to pair
     * with setIsSelected, and the two flags below follow the same pattern.
     */
    @get:JvmName("getIsSelected")
    val isSelected get() = _isSelected
    fun setIsSelected(isSelected: Boolean): Subscriptions {
        this._isSelected = isSelected
        return this
    }

    @get:JvmName("getIsEnabled")
    val isEnabled get() = _isEnabled
    fun setIsEnabled(isEnabled: Boolean): Subscriptions {
        this._isEnabled = isEnabled
        return this
    }

    @get:JvmName("getIsRecurring")
    val isRecurring get() = _isRecurring
    fun setIsRecurring(isRecurring: Boolean): Subscriptions {
        this._isRecurring = isRecurring
        return this
    }

    val platform get() = _platform
    fun setPlatform(platform: String): Subscriptions {
        this._platform = platform
        return this
    }

    val breakupEnabled get() = _breakupEnabled
    fun setBreakupEnabled(breakupEnabled: Boolean): Subscriptions {
        this._breakupEnabled = breakupEnabled
        return this
    }

    val breakupPostfix get() = _breakupPostfix
    fun setBreakupPostfix(breakupPostfix: String): Subscriptions {
        this._breakupPostfix = breakupPostfix
        return this
    }

    val breakupDivisor get() = _breakupDivisor
    fun setBreakupDivisor(breakupDivisor: Int): Subscriptions {
        this._breakupDivisor = breakupDivisor
        return this
    }

    /**
     * Sets all three breakup values at once; with false the postfix and divisor are still stored,
     * but the adapter does not use them.
     */
    fun setBreakup(breakupEnabled: Boolean, breakupPostfix: String, breakupDivisor: Int): Subscriptions {
        this._breakupEnabled = breakupEnabled
        this._breakupPostfix = breakupPostfix
        this._breakupDivisor = breakupDivisor
        return this
    }

    /**
     * Shorter form that always turns the breakup on.
     */
    fun setBreakup(breakupPostfix: String, breakupDivisor: Int): Subscriptions {
        this._breakupEnabled = true
        this._breakupPostfix = breakupPostfix
        this._breakupDivisor = breakupDivisor
        return this
    }

    val productDetails get() = _productDetails
    fun setProductDetails(productDetails: ProductInfo?): Subscriptions {
        this._productDetails = productDetails
        return this
    }

    /**
     * Gives the same values as the primary constructor's defaults.
     */
    constructor(planID: String): this(planID, String(), String(), String(), false, true, true, "android", false, String(), 1)

    /**
     * Two plans are equal when their IDs match, whatever their names, flags or prices. hashCode
     * uses the same ID, so both agree inside sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is Subscriptions) {
            return false
        }
        return this._planId == other.planID
    }

    override fun hashCode(): Int {
        return this.planID.hashCode()
    }

    /**
     * productDetails is printed through its own toString, and a null value appears as "null".
     */
    override fun toString(): String {
        return "Subscriptions(planId='${this.planID}', planName='${this.planName}', pricePostfix='${this.pricePostfix}', " +
                "tagline='${this.tagline}', isSelected=${this.isSelected}, isEnabled=${this.isEnabled}, " +
                "isRecurring=${this.isRecurring}, platform='${this.platform}', breakupEnabled=${this.breakupEnabled}, " +
                "breakupPostfix='${this.breakupPostfix}', breakupDivisor=${this.breakupDivisor}, productDetails=${this.productDetails})"
    }
}
