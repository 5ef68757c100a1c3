/*
 * A plain holder for one premium feature page's texts, image and dot id.
 */
package com.solralor.vpnforamerica.models

/** One page of the premium features pager; viewId is the id of its indicator dot. */
class premiumFeaturesModel(var title: String, var subtitle: String, var image: Int) {
    var viewId: Int = 0
}
