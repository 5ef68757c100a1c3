/*
 * A RecyclerView adapter for the premium features pager. Each page inflates premium_features_item
 * and shows one feature's title and subtitle, and the page count equals the list size.
 */
package com.solralor.vpnforamerica.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solralor.vpnforamerica.databinding.PremiumFeaturesItemBinding
import com.solralor.vpnforamerica.models.premiumFeaturesModel

/** Pages of the premium features pager, one premium_features_item each. */
class premiumFeaturesAdapter(
    private val context: Context,
    private val features: ArrayList<premiumFeaturesModel>
) : RecyclerView.Adapter<premiumFeaturesAdapter.ViewHolder>() {

    class ViewHolder(val binding: PremiumFeaturesItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated against the parent for its layout params but not attached, because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PremiumFeaturesItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = features[position].title
        holder.binding.subtitle.text = features[position].subtitle
    }

    override fun getItemCount(): Int = features.size
}
