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
import intents.IdValidator
import intents.PendingIntentFactory
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import maps.MapUtils
import app.notifications.PersonBuilder
import app.notifications.NotificationKind
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

/**
 * Function reference whose behaviour is picked by [kind]: 0 handles a list of pending tokens
 * for a [ChatSession], any other value builds a chat notification.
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
                val list = p1 as MutableList<PendingToken>
                val session = receiver as ChatSession
                // Runs the suspending handler on the caller's continuation
                (suspend { handleTokens(list, session) })
                    .startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            else -> buildNotification(p1 as Context, p2 as Map<String, Any?>)
        }
    }

    /**
     * Picks the token handled next. From the end, the last RESET, CLEAR, PENDING or SKIP wins at
     * once; otherwise the last PendingRequest. Example: [Request, Wait, Request] gives 2.
     */
    private fun chooseIndex(list: MutableList<PendingToken>, session: ChatSession, reset: TokenKind, clear: TokenKind, pending: TokenKind, skip: TokenKind): Int {
        if (list.size == 1) {
            return 0
        }
        // Set only on the first match of the reverse scan, so it holds the highest PendingRequest
        // index.
        var releaseIndex = -1
        for (v in list.indices.reversed()) {
            val p = list[v]
            when (p) {
                clear, skip, reset, pending -> return v
                else -> {}
            }
            if (p is PendingRequest && releaseIndex < 0) {
                releaseIndex = v
            }
        }
        // With no request, only the leading run of controllers, alerts and waits is looked at; the
        // first other token ends the scan.
        if (releaseIndex < 0) {
            var keyboardIndex = -1
            var alertIndex = -1
            for (v in list.indices) {
                val p = list[v]
                when {
                    p is KeyboardInsetsController -> keyboardIndex = v
                    p is PendingAlert -> alertIndex = v
                    p is PendingWait -> continue
                    else -> break
                }
            }
            // The last controller in that run beats the last alert in it.
            if (keyboardIndex >= 0) {
                return keyboardIndex
            }
            if (alertIndex >= 0) {
                return alertIndex
            }
            // Only with a pending batch and an active policy may the first release or close
            // anywhere in the list jump ahead.
            if (session.pendingBatch != null && session.policy.isActive()) {
                for (v in list.indices) {
                    val p = list[v]
                    when (p) {
                        is PendingRelease, is PendingClose -> return v
                        else -> {}
                    }
                }
            }
            // Falls back to the last wait of the leading run. Example: [Wait, Wait, Release] gives
            // 1; a list that starts with no wait gives 0.
            for (v in list.indices) {
                val p = list[v]
                if (p is PendingWait) {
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
     * Handles one token per call and changes the list in place.
     */
    private suspend fun handleTokens(list: MutableList<PendingToken>, session: ChatSession) {
        var index = chooseIndex(list, session, TokenKind.RESET, TokenKind.CLEAR, TokenKind.PENDING, TokenKind.SKIP)
        val p = list[index]
        when {
            p == TokenKind.SKIP -> {
                list.removeAt(index)
            }
            p == TokenKind.PENDING -> {
                session.processPending(list)
            }
            // Drops the CLEAR token, then clears older tokens before it. Releases are released
            // before removal; requests and the rest stay. Example: [Wait, Release(a), Request,
            // CLEAR] releases a and leaves [Request].
            p == TokenKind.CLEAR -> {
                session.stack?.clear()
                session.pendingBatch = null
                list.removeAt(index)
                var i = 0
                // index drops with each removal, so the loop covers only the tokens that were
                // before the handled one.
                while (i < index) {
                    val p2 = list[i]
                    when {
                        p2 == TokenKind.RESET || p2 == TokenKind.CLEAR || p2 is PendingWait || p2 is PendingClose -> {
                            list.removeAt(i)
                            --index
                        }
                        p2 is PendingRelease -> {
                            session.release(p2.item)
                            list.removeAt(i)
                            --index
                        }
                        else -> ++i
                    }
                }
            }
            // RESET clears less than CLEAR: only older RESETs and waits before it are dropped.
            p == TokenKind.RESET -> {
                session.stack?.reset()
                session.pendingBatch = null
                list.removeAt(index)
                var i = 0
                while (i < index) {
                    val p2 = list[i]
                    when {
                        p2 == TokenKind.RESET || p2 is PendingWait -> {
                            list.removeAt(i)
                            --index
                        }
                        else -> ++i
                    }
                }
            }
            // Unlike SKIP, CLEAR and RESET, the token stays in the list here; the handler gets the
            // list and index.
            p is PendingRequest -> {
                session.processRequest(list, index, p)
            }
            p is PendingRelease -> {
                session.handleRelease(list, index, p, true)
            }
            p is PendingClose -> {
                session.handleClose(list, index, p)
            }
            p is KeyboardInsetsController -> {
                // With no overrides, mergedSettings is the session settings map itself.
                var newMap = session.settings
                session.state = p.state
                session.overrides = p.overrides
                if (p.overrides.isNotEmpty()) {
                    val settings = newMap
                    // Overrides go in first, and then the settings are merged into the same map.
                    newMap = buildMap {
                        putAll(p.overrides)
                        MapUtils.merge(this, settings)
                    }
                }
                session.mergedSettings = newMap
                list.removeAt(index)
                // Older controllers before this one are replaced by it and dropped.
                var i = 0
                while (i < index) {
                    val p2 = list[i]
                    if (p2 is KeyboardInsetsController) {
                        list.removeAt(i)
                        --index
                    } else {
                        ++i
                    }
                }
                // Runs after state, overrides, mergedSettings and the list are all updated.
                session.applySettings()
            }
            p is PendingAlert -> {
                throw NullPointerException()
            }
            p is PendingWait -> {
                session.handleWait(list, index, true)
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
        builder.mContentIntent = IdValidator.createPendingIntent(context, details, false)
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
            val pendingIntent = IdValidator.createPendingIntent(context, details, true)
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
