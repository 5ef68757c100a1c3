/*
 * Background WorkManager job that reads the title, message and action stored by NotificationUtils
 * and hands them to NotificationHelper to post.
 */
package com.solralor.vpnforamerica.utils.Notifications

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class ReminderWorker(
    val context: Context,
    val params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        val notificationHelper = NotificationHelper(context)

        val title = inputData.getString("title")
        val message = inputData.getString("message")
        val action = inputData.getString("action")

        // A missing key becomes the text "null" through toString; success is returned even when
        // nothing was posted.
        notificationHelper.createNotification(
            title.toString(),
            message.toString(),
            action.toString()
        )

        return Result.success()
    }
}
