/*
 * Shows a list of subscription plans as selectable cards and keeps track of which one the user
 * picked. Each Subscriptions object in subscription_list carries its own isSelected flag. A tap on
 * a card clears that flag on every plan, sets it on the tapped one and then runs the callback
 * given to setOnClicked. Binding reads the flag to choose each card's background and text colours,
 * so the selection lives in the model rather than in the views. getSelectedPlan reads the same
 * flags back, and prices come from each plan's productDetails, with an optional breakup line
 * worked out from the offer price text.
 */
package com.solralor.vpnforamerica.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.flurry.android.FlurryAgent
import com.solralor.vpnforamerica.R
import com.solralor.vpnforamerica.models.Subscriptions
import com.solralor.vpnforamerica.utils.Utils

import java.text.DecimalFormat
import java.util.concurrent.Callable

/**
 * Clicks change the items of subscription_list in place, so the caller's own Subscriptions objects
 * see the new isSelected values.
 */
class PremiumPlansAdapter(val context: Context, var subscription_list: ArrayList<Subscriptions>) : RecyclerView.Adapter<PremiumPlansAdapter.ViewHolder>() {

    /**
     * Null until setOnClicked is called; until then a tap only updates the selection flags.
     */
    private var onClicked: Callable<Unit>? = null

    fun setOnClicked(callback: Callable<Unit>) {
        onClicked = callback
    }

    /**
     * Returns the first plan whose isSelected is true, or null when no plan is selected or the
     * list is empty.
     */
    fun getSelectedPlan(): Subscriptions? {
        for(plan in subscription_list) {
            if(plan.isSelected) {
                return plan
            }
        }
        return null
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val planBox: View = view.findViewById(R.id.planBox)
        val planName: TextView = view.findViewById(R.id.plan_duration)
        val tagline: TextView = view.findViewById(R.id.plan_tagline)
        val planPrice: TextView = view.findViewById(R.id.plan_price_main)
        val priceBreakup: TextView = view.findViewById(R.id.plan_price_fake)

        /**
         * Tagline starts INVISIBLE so it keeps its space, and the breakup starts GONE. Binding
         * shows them for a plan that has them and puts them back for one that has not.
         */
        init {
            planBox.visibility = View.VISIBLE
            tagline.visibility = View.INVISIBLE
            planPrice.visibility = View.VISIBLE
            priceBreakup.visibility = View.GONE
            planName.visibility = View.VISIBLE
        }

        /**
         * Selected cards get card_bg and text_on_card text, and all others get
         * card_bg_plain_disabled and white text; the tagline colour is not touched in either case.
         */
        fun renderPlanView(context: Context, isPlanSelected: Boolean) {
            if(isPlanSelected) {
                planBox.background = ContextCompat.getDrawable(context, R.drawable.card_bg)
                planName.setTextColor(context.resources.getColor(R.color.text_on_card))
                planPrice.setTextColor(context.resources.getColor(R.color.text_on_card))
                priceBreakup.setTextColor(context.resources.getColor(R.color.text_on_card))
            } else {
                planBox.background = ContextCompat.getDrawable(context, R.drawable.card_bg_plain_disabled)
                planName.setTextColor(context.resources.getColor(R.color.white))
                planPrice.setTextColor(context.resources.getColor(R.color.white))
                priceBreakup.setTextColor(context.resources.getColor(R.color.white))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumPlansAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.premium_plan_row, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: PremiumPlansAdapter.ViewHolder, position: Int) {
        holder.planName.text = subscription_list[position].planName
        // When productDetails is null the price text is set to null, so the view shows nothing.
        holder.planPrice.text = subscription_list[position].productDetails?.getSubscriptionOfferPrice(0, 0)

        // "#.##" prints at most two decimals and drops trailing zeros, so 2.50 shows as 2.5 and
        // 4.00 shows as 4.
        val df = DecimalFormat("#.##")

        if(subscription_list[position].breakupEnabled) {
            holder.priceBreakup.visibility = View.VISIBLE
            try {
                // Currency symbol plus the offer price split by breakupDivisor
                val currencySymbol = (subscription_list[position].productDetails?.getSubscriptionOfferPrice(0, 0)?.replace("[0-9,.-]".toRegex(), "") ?: "")
                // Example: "$29.99" gives the symbol "$" and the price 29.99; with breakupDivisor
                // 12 that is 2.499..., shown as "$2.5" plus breakupPostfix. A null productDetails
                // gives an empty symbol and a price of 0.
                val price = subscription_list[position].productDetails?.getSubscriptionOfferPrice(0,0)?.replace("[^0-9.]".toRegex(), "")?.replace(" ".toRegex(), "")?.toFloat()
                    ?: 0F
                val priceBreakup = (price * (1F / subscription_list[position].breakupDivisor))
                holder.priceBreakup.text = currencySymbol + df.format(priceBreakup) + subscription_list[position].breakupPostfix
            } catch (ex: Exception) {
                ex.printStackTrace()
                holder.priceBreakup.visibility = View.GONE
            }
        } else {
            holder.priceBreakup.visibility = View.GONE
        }

        // A tagline that is blank or one character long after trimming counts as absent.
        if(subscription_list[position].tagline.trim().length > 1) {
            holder.tagline.visibility = View.VISIBLE
            holder.tagline.text = subscription_list[position].tagline
        } else {
            holder.tagline.visibility = View.INVISIBLE
        }

        holder.renderPlanView(context, subscription_list[position].isSelected)

        // The listener is set again on every bind, so it uses the position from the latest bind of
        // this holder.
        holder.planBox.setOnClickListener {
            Utils.startHapticFeedback(it)

            val flurryParams: HashMap<String, String> = HashMap()
            flurryParams["subscribe_plan_name"] = subscription_list[position].planName
            FlurryAgent.logEvent("subscribe_plan_name", flurryParams)

            // Clearing every plan before setting the tapped one keeps at most one plan selected
            // through clicks.
            for(plan in subscription_list) {
                plan.setIsSelected(false)
            }
            subscription_list[position].setIsSelected(true)

            // The callback runs after the flags change, so it can call getSelectedPlan to read the
            // new choice; any exception it throws is printed and swallowed.
            try {
                onClicked?.call()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun getItemCount() = subscription_list.size
}
