package app.notifications.chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.dexterous.flutterlocalnotifications.models.NotificationDetails
import com.dexterous.flutterlocalnotifications.models.NotificationStyle
import com.dexterous.flutterlocalnotifications.models.styles.DefaultStyleInformation
import com.dexterous.flutterlocalnotifications.models.styles.MessagingStyleInformation
import intents.NotificationIntents
import intents.PendingIntentFactory
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.camera.camera2.pipe.graph.GraphCommand
import androidx.camera.camera2.pipe.graph.GraphLoop
import androidx.camera.camera2.pipe.putAllMetadata
import app.notifications.PersonBuilder
import app.notifications.NotificationKind
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

/**
 * Function reference whose behaviour is picked by [kind]: 0 handles a list of graph commands
 * for a [GraphLoop], any other value builds a chat notification.
 */
class NotificationLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    extraFlags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = p1 as MutableList<GraphCommand>
                val session = receiver as GraphLoop
                // Runs the suspending handler on the caller's continuation
                (suspend { handleCommands(list, session) })
                    .startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            else -> buildNotification(p1 as Context, p2 as Map<String, Any?>)
        }
    }

    /**
     * Picks the command handled next. From the end, the last Stop, Abort, Shutdown or Invalidate
     * wins at once; otherwise the last RequestProcessor. Example: [RequestProcessor, Repeat,
     * RequestProcessor] gives 2.
     */
    private fun chooseIndex(list: MutableList<GraphCommand>, session: GraphLoop, stop: GraphCommand, abort: GraphCommand, shutdown: GraphCommand, invalidate: GraphCommand): Int {
        if (list.size == 1) {
            return 0
        }
        // Set only on the first match of the reverse scan, so it holds the highest RequestProcessor
        // index.
        var releaseIndex = -1
        for (v in list.indices.reversed()) {
            val p = list[v]
            when (p) {
                abort, invalidate, stop, shutdown -> return v
                else -> {}
            }
            if (p is GraphCommand.RequestProcessor && releaseIndex < 0) {
                releaseIndex = v
            }
        }
        // With no RequestProcessor, only the leading run of Parameters, alerts and Repeats is looked
        // at; the first other command ends the scan.
        if (releaseIndex < 0) {
            var parametersIndex = -1
            var alertIndex = -1
            for (v in list.indices) {
                val p = list[v]
                when {
                    p is GraphCommand.Parameters -> parametersIndex = v
                    p is PendingAlert -> alertIndex = v
                    p is GraphCommand.Repeat -> continue
                    else -> break
                }
            }
            // The last Parameters in that run beats the last alert in it.
            if (parametersIndex >= 0) {
                return parametersIndex
            }
            if (alertIndex >= 0) {
                return alertIndex
            }
            // Only with a current repeating request and an active policy may the first Capture or
            // Trigger anywhere in the list jump ahead.
            if (session.currentRepeatingRequest != null && session.policy.isActive()) {
                for (v in list.indices) {
                    val p = list[v]
                    when (p) {
                        is GraphCommand.Capture, is GraphCommand.Trigger -> return v
                        else -> {}
                    }
                }
            }
            // Falls back to the last Repeat of the leading run. Example: [Repeat, Repeat, Capture]
            // gives 1; a list that starts with no Repeat gives 0.
            for (v in list.indices) {
                val p = list[v]
                if (p is GraphCommand.Repeat) {
                    releaseIndex = v
                } else {
                    break
                }
            }
            if (releaseIndex < 0) {
                return 0
            }
        }
        return releaseIndex
    }

    /**
     * Handles one command per call and changes the list in place.
     */
    private suspend fun handleCommands(list: MutableList<GraphCommand>, session: GraphLoop) {
        var index = chooseIndex(list, session, GraphCommand.Stop, GraphCommand.Abort, GraphCommand.Shutdown, GraphCommand.Invalidate)
        val p = list[index]
        when {
            p == GraphCommand.Invalidate -> {
                list.removeAt(index)
            }
            p == GraphCommand.Shutdown -> {
                session.processShutdown(list)
            }
            // Drops the Abort command, then clears older commands before it. Captures have their
            // requests aborted before removal; RequestProcessors and the rest stay. Example:
            // [Repeat, Capture(a), RequestProcessor, Abort] aborts a and leaves [RequestProcessor].
            p == GraphCommand.Abort -> {
                session.currentRequestProcessor?.abortCaptures()
                session.currentRepeatingRequest = null
                list.removeAt(index)
                var i = 0
                // index drops with each removal, so the loop covers only the commands that were
                // before the handled one.
                while (i < index) {
                    val p2 = list[i]
                    when {
                        p2 == GraphCommand.Stop || p2 == GraphCommand.Abort || p2 is GraphCommand.Repeat || p2 is GraphCommand.Trigger -> {
                            list.removeAt(i)
                            --index
                        }
                        p2 is GraphCommand.Capture -> {
                            session.abortRequests(p2.requests)
                            list.removeAt(i)
                            --index
                        }
                        else -> ++i
                    }
                }
            }
            // Stop clears less than Abort: only older Stops and Repeats before it are dropped.
            p == GraphCommand.Stop -> {
                session.currentRequestProcessor?.stopRepeating()
                session.currentRepeatingRequest = null
                list.removeAt(index)
                var i = 0
                while (i < index) {
                    val p2 = list[i]
                    when {
                        p2 == GraphCommand.Stop || p2 is GraphCommand.Repeat -> {
                            list.removeAt(i)
                            --index
                        }
                        else -> ++i
                    }
                }
            }
            // Unlike Invalidate, Abort and Stop, the command stays in the list here; the handler gets
            // the list and index.
            p is GraphCommand.RequestProcessor -> {
                session.processRequestProcessor(list, index, p)
            }
            p is GraphCommand.Capture -> {
                session.processCapture(list, index, p, true)
            }
            p is GraphCommand.Trigger -> {
                session.processTrigger(list, index, p)
            }
            p is GraphCommand.Parameters -> {
                // With no 3A parameters, currentRequiredParameters is the loop's requiredParameters
                // map itself.
                var newMap = session.requiredParameters
                session.currentGraphParameters = p.graphParameters
                session.currentGraph3AParameters = p.graph3AParameters
                if (p.graph3AParameters.isNotEmpty()) {
                    val settings = newMap
                    // The 3A parameters go in first, and then the required parameters are merged
                    // into the same map.
                    newMap = buildMap {
                        putAll(p.graph3AParameters)
                        putAllMetadata(settings)
                    }
                }
                session.currentRequiredParameters = newMap
                list.removeAt(index)
                // Older Parameters before this one are replaced by it and dropped.
                var i = 0
                while (i < index) {
                    val p2 = list[i]
                    if (p2 is GraphCommand.Parameters) {
                        list.removeAt(i)
                        --index
                    } else {
                        ++i
                    }
                }
                // Runs after the graph, 3A and required parameters and the list are all updated.
                session.reissueRepeatingRequest()
            }
            p is PendingAlert -> {
                throw NullPointerException()
            }
            p is GraphCommand.Repeat -> {
                session.processRepeat(list, index, true)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }


    private fun buildNotification(context: Context, value: Map<String, Any?>): Notification {
        val details = NotificationDetails.from(value)
        val tagDetails = requireNotNull(android.support.v4.media.session.b_2.i(details.tag))
        // Only default or messaging style, with no full-screen intent, ongoing flag, extra flags
        // or group summary, is accepted. Any other input throws IllegalArgumentException.
        require(details.style == NotificationStyle.Default || details.style == NotificationStyle.Messaging)
        require(details.fullScreenIntent != true)
        require(details.ongoing != true)
        require(details.additionalFlags == null)
        require(details.setAsGroupSummary != true)
        // Both accepted styles are read through DefaultStyleInformation; any other style object
        // throws ClassCastException.
        val styleInformation = details.styleInformation as DefaultStyleInformation
        require(styleInformation.htmlFormatTitle != true)
        require(styleInformation.htmlFormatContent != true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(
                NotificationManager::class.java
            )!!
            val notificationChannel = notificationManager.getNotificationChannel(
                details.channelId
            )
            // An existing channel is reused as it is. The channel fields of details take effect
            // only the first time a channel id is seen.
            if (notificationChannel == null) {
                val channel = NotificationChannel(
                    details.channelId,
                    details.channelName,
                    details.importance?.toInt() ?: NotificationManager.IMPORTANCE_HIGH,
                )
                channel.description = details.channelDescription
                // The badge is on unless showBadge is false, but vibration is on only when it is
                // true.
                channel.setShowBadge(details.channelShowBadge != false)
                channel.enableVibration(details.enableVibration == true)
                if (details.playSound == false) {
                    channel.setSound(null, null)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
        val builder = NotificationCompat.Builder(
            context,
            details.channelId
        )
        // getIdentifier returns 0 when the drawable is missing from the package.
        val smallIconResourceId = context.resources.getIdentifier("ic_notification_lets", "drawable", context.packageName)
        builder.mNotification.icon = smallIconResourceId
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(details.title)
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(details.body)
        builder.mContentIntent = NotificationIntents.createPendingIntent(context, details, false)
        // Built from the tag alone.
        builder.mNotification.deleteIntent = PendingIntentFactory.create(
            context,
            listOf(details.tag),
            12,
        )
        builder.mCategory = "msg"
        builder.mVisibility = 0
        builder.mPriority = details.priority?.toInt() ?: 1
        // autoCancel is on unless set to false.
        builder.setFlag(16, details.autoCancel != false)
        builder.setFlag(2, false)
        builder.mSilent = details.silent == true
        builder.setFlag(8, details.onlyAlertOnce == true)
        builder.mShowWhen = details.showWhen != false
        builder.mNumber = details.number?.toInt() ?: 0
        // The key differs per generation, owner and conversation. Example: generation "g", owner 7
        // and conversation 9 give "lets-chat-group-v1|g|7|9".
        val conversationKey = requireNotNull(tagDetails.generation)
        builder.mGroupKey = "lets-chat-group-v1|" + conversationKey + "|" + tagDetails.ownerId + "|" + tagDetails.conversationId
        builder.mGroupSummary = false
        builder.mGroupAlertBehavior = details.groupAlertBehavior?.toInt() ?: Notification.GROUP_ALERT_ALL
        builder.mShortcutId = details.shortcutId
        val color = details.color
        if (color != null) {
            builder.mColor = color.toInt()
        }
        if (details.`when` != null) {
            builder.mNotification.`when` = details.`when`.toLong()
        }
        // Before API 26 there are no channels, so sound and vibration are set here. Each is on
        // only when it is true. Example: playSound true with vibration null gives DEFAULT_SOUND
        // only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setDefaults(
                (if (details.playSound == true) Notification.DEFAULT_SOUND else 0)
                        or if (details.enableVibration == true) Notification.DEFAULT_VIBRATE else 0
            )
            if (details.vibrationPattern != null) {
                builder.mNotification.vibrate = details.vibrationPattern
            }
        }
        if (details.style == NotificationStyle.Messaging) {
            val styleInfo = details.styleInformation as MessagingStyleInformation
            val person = PersonBuilder.buildPerson(context, styleInfo.person, false)
            builder.setStyle(
                NotificationCompat.MessagingStyle(person)
                    .apply {
                        mConversationTitle = styleInfo.conversationTitle
                        mIsGroupConversation = styleInfo.groupConversation == true
                        // Between 1 and 25 messages
                        require(styleInfo.messages.size in 1..25)
                        for (messageDetails in styleInfo.messages) {
                            // Messages must be text only, with no attached data.
                            require(messageDetails.dataUri == null)
                            require(messageDetails.dataMimeType == null)
                            addMessage(
                                NotificationCompat.MessagingStyle.Message(
                                    messageDetails.text,
                                    messageDetails.timestamp.toLong(),
                                    PersonBuilder.buildPerson(
                                        context,
                                        messageDetails.person,
                                        true,
                                    )
                                )
                            )
                        }
                    }
            )
        }
        val actions = details.actions ?: emptyList()
        // At most one action.
        require(actions.size <= 1)
        if (tagDetails.kind == NotificationKind.REACTION) {
            // Reactions carry no actions
            require(actions.isEmpty())
        }
        for (action in actions) {
            // Only a quick-reply action is allowed. It must show UI, have no icon and have exactly
            // one input. Null inputs fail the size check.
            require(action.id == "lets_chat_quick_reply")
            require(action.showsUserInterface == true)
            require(action.icon == null)
            require(action.actionInputs?.size == 1)
            val actionInput = action.actionInputs.first()
            require(actionInput.allowFreeFormInput != false)
            require(actionInput.choices.isNullOrEmpty())
            require(actionInput.allowedMimeTypes.isNullOrEmpty())
            val actionTitleString = SpannableString(action.title)
            if (action.titleColor != null) {
                actionTitleString.setSpan(
                    ForegroundColorSpan(
                        action.titleColor.toInt()
                    ),
                    0,
                    actionTitleString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            // This intent is separate from the content intent built with false.
            val pendingIntent = NotificationIntents.createPendingIntent(context, details, true)
            val actionBuilder: NotificationCompat.Action.Builder = NotificationCompat.Action.Builder(
                null,
                actionTitleString,
                pendingIntent,
            )
            actionBuilder.mAllowGeneratedReplies = action.allowGeneratedReplies == true
            actionBuilder.mShowsUserInterface = true
            // The reply is stored under this key, so whatever reads the reply back must use the
            // same string.
            actionBuilder.addRemoteInput(
                RemoteInput(
                    "FlutterLocalNotificationsPluginInputResult",
                    actionInput.label,
                    null,
                    true,
                    0,
                    Bundle(),
                    HashSet(),
                )
            )
            builder.mActions.add(actionBuilder.build())
        }
        return builder.build()
    }
}
