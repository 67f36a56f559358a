/*
 * A function reference whose invoke picks one of two jobs by kind. For kind 0 it treats the
 * arguments as a mutable list of graph commands and a continuation, and it runs handleCommands as
 * a coroutine on the bound GraphLoop receiver. For any other kind it treats them as a Context and
 * a map, and buildNotification turns the map into a chat Notification. handleCommands asks
 * chooseIndex for one command, handles it, and changes the caller's list in place, so the list
 * carries state from one call to the next. buildNotification checks the request with require,
 * creates a missing channel on Android O and above, and then fills a NotificationCompat builder.
 */
package app.notifications.chat

import app.notifications.InputParsers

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
    /**
     * The casts are unchecked, so arguments of the wrong type fail with ClassCastException only
     * when a cast value is used.
     */
    @Suppress("unchecked_cast")
    override fun invoke(first: Any?, second: Any?): Any? {
        // kind is fixed at construction, so each instance always takes the same branch.
        return when (kind) {
            0 -> {
                val commands = first as MutableList<GraphCommand>
                // receiver is the bound receiver that FunctionReferenceImpl keeps, and kind 0
                // needs it to be a GraphLoop.
                val loop = receiver as GraphLoop
                // Runs the suspending handler on the caller's continuation
                (suspend { handleCommands(commands, loop) })
                    .startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
            }
            else -> buildNotification(first as Context, second as Map<String, Any?>)
        }
    }

    /**
     * Picks the command handled next. From the end, the last Stop, Abort, Shutdown or Invalidate
     * wins at once; otherwise the last RequestProcessor. Example: [RequestProcessor, Repeat,
     * RequestProcessor] gives 2.
     */
    private fun chooseIndex(commands: MutableList<GraphCommand>, loop: GraphLoop, stop: GraphCommand, abort: GraphCommand, shutdown: GraphCommand, invalidate: GraphCommand): Int {
        // A one-element list returns 0 without scanning, so its command is handled whatever its
        // type. An empty list also ends at return 0, and handleCommands then fails reading
        // commands[0], so callers must pass at least one command.
        if (commands.size == 1) {
            return 0
        }
        // Set only on the first match of the reverse scan, so it holds the highest RequestProcessor
        // index.
        var processorIndex = -1
        for (position in commands.indices.reversed()) {
            val command = commands[position]
            when (command) {
                // These four are matched by equality against the objects passed in. The newest of
                // them returns before any RequestProcessor is considered. Example:
                // [RequestProcessor, Stop] gives 1.
                abort, invalidate, stop, shutdown -> return position
                else -> {}
            }
            if (command is GraphCommand.RequestProcessor && processorIndex < 0) {
                processorIndex = position
            }
        }
        // With no RequestProcessor, only the leading run of Parameters, alerts and Repeats is looked
        // at; the first other command ends the scan.
        if (processorIndex < 0) {
            var parametersIndex = -1
            var alertIndex = -1
            // This scan runs forward from the front. Example: [Parameters, Repeat, Parameters,
            // Capture] gives 2.
            for (position in commands.indices) {
                val command = commands[position]
                when {
                    command is GraphCommand.Parameters -> parametersIndex = position
                    command is PendingAlert -> alertIndex = position
                    // Repeats neither end the run nor record an index here.
                    command is GraphCommand.Repeat -> continue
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
            if (loop.currentRepeatingRequest != null && loop.policy.isActive()) {
                for (position in commands.indices) {
                    val command = commands[position]
                    when (command) {
                        is GraphCommand.Capture, is GraphCommand.Trigger -> return position
                        else -> {}
                    }
                }
            }
            // Falls back to the last Repeat of the leading run. Example: [Repeat, Repeat, Capture]
            // gives 1; a list that starts with no Repeat gives 0.
            for (position in commands.indices) {
                val command = commands[position]
                if (command is GraphCommand.Repeat) {
                    processorIndex = position
                } else {
                    break
                }
            }
            // Returning 0 means the first command is handled even when it is a Capture or Trigger.
            if (processorIndex < 0) {
                return 0
            }
        }
        return processorIndex
    }

    /**
     * Handles one command per call and changes the list in place.
     */
    private suspend fun handleCommands(commands: MutableList<GraphCommand>, loop: GraphLoop) {
        // index is a var because the cleanup loops below lower it on each removal.
        var index = chooseIndex(commands, loop, GraphCommand.Stop, GraphCommand.Abort, GraphCommand.Shutdown, GraphCommand.Invalidate)
        val command = commands[index]
        when {
            // Invalidate removes only itself and leaves every other command alone.
            command == GraphCommand.Invalidate -> {
                commands.removeAt(index)
            }
            command == GraphCommand.Shutdown -> {
                // The whole list goes to processShutdown, and the Shutdown command is not removed
                // here.
                loop.processShutdown(commands)
            }
            // Drops the Abort command, then clears older commands before it. Captures have their
            // requests aborted before removal; RequestProcessors and the rest stay. Example:
            // [Repeat, Capture(a), RequestProcessor, Abort] aborts a and leaves [RequestProcessor].
            command == GraphCommand.Abort -> {
                // The safe call skips aborting when no request processor is set, but the repeating
                // request is still cleared.
                loop.currentRequestProcessor?.abortCaptures()
                loop.currentRepeatingRequest = null
                commands.removeAt(index)
                var i = 0
                // index drops with each removal, so the loop covers only the commands that were
                // before the handled one.
                while (i < index) {
                    val earlier = commands[i]
                    when {
                        // Stops, Aborts, Repeats and Triggers before this Abort are dropped
                        // without any call on the loop.
                        earlier == GraphCommand.Stop || earlier == GraphCommand.Abort || earlier is GraphCommand.Repeat || earlier is GraphCommand.Trigger -> {
                            commands.removeAt(i)
                            --index
                        }
                        earlier is GraphCommand.Capture -> {
                            // The capture's requests are handed to the loop before the entry
                            // leaves the list.
                            loop.abortRequests(earlier.requests)
                            commands.removeAt(i)
                            --index
                        }
                        else -> ++i
                    }
                }
            }
            // Stop clears less than Abort: only older Stops and Repeats before it are dropped.
            command == GraphCommand.Stop -> {
                // As with Abort, a missing request processor only skips the stopRepeating call.
                loop.currentRequestProcessor?.stopRepeating()
                loop.currentRepeatingRequest = null
                commands.removeAt(index)
                var i = 0
                // index drops with each removal, so commands after the handled Stop are never
                // looked at.
                while (i < index) {
                    val earlier = commands[i]
                    when {
                        earlier == GraphCommand.Stop || earlier is GraphCommand.Repeat -> {
                            commands.removeAt(i)
                            --index
                        }
                        else -> ++i
                    }
                }
            }
            // Unlike Invalidate, Abort and Stop, the command stays in the list here; the handler gets
            // the list and index.
            command is GraphCommand.RequestProcessor -> {
                // Removal and any further changes to the list are left to processRequestProcessor.
                loop.processRequestProcessor(commands, index, command)
            }
            command is GraphCommand.Capture -> {
                loop.processCapture(commands, index, command, true)
            }
            command is GraphCommand.Trigger -> {
                loop.processTrigger(commands, index, command)
            }
            command is GraphCommand.Parameters -> {
                // With no 3A parameters, currentRequiredParameters is the loop's requiredParameters
                // map itself.
                var parameters = loop.requiredParameters
                // The graph and 3A parameters are replaced outright, not merged with the previous
                // ones.
                loop.currentGraphParameters = command.graphParameters
                loop.currentGraph3AParameters = command.graph3AParameters
                if (command.graph3AParameters.isNotEmpty()) {
                    val required = parameters
                    // The 3A parameters go in first, and then the required parameters are merged
                    // into the same map.
                    parameters = buildMap {
                        putAll(command.graph3AParameters)
                        putAllMetadata(required)
                    }
                }
                // When 3A parameters are present, this is a new map built from both sources, so
                // the loop's requiredParameters map is left unchanged.
                loop.currentRequiredParameters = parameters
                commands.removeAt(index)
                // Older Parameters before this one are replaced by it and dropped.
                var i = 0
                while (i < index) {
                    val earlier = commands[i]
                    if (earlier is GraphCommand.Parameters) {
                        commands.removeAt(i)
                        --index
                    } else {
                        ++i
                    }
                }
                // Runs after the graph, 3A and required parameters and the list are all updated.
                loop.reissueRepeatingRequest()
            }
            command is PendingAlert -> {
                throw NullPointerException()
            }
            command is GraphCommand.Repeat -> {
                loop.processRepeat(commands, index, true)
            }
            else -> {
                // Any command type not matched above ends the call with
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
    }


    /**
     * Each require or requireNotNull that fails throws IllegalArgumentException, so an unsupported
     * request builds nothing. Checking happens before the channel is created.
     */
    private fun buildNotification(context: Context, value: Map<String, Any?>): Notification {
        val details = NotificationDetails.from(value)
        // The tag must parse to a chat tag identity. Its generation, owner, conversation and kind
        // are used below for the group key and the action check.
        val tagIdentity = requireNotNull(InputParsers.parseChatTag(details.tag))
        require(details.style == NotificationStyle.Default || details.style == NotificationStyle.Messaging)
        require(details.fullScreenIntent != true)
        require(details.ongoing != true)
        require(details.additionalFlags == null)
        require(details.setAsGroupSummary != true)
        // Both allowed styles are read as DefaultStyleInformation here, and any other type fails
        // the cast.
        val styleInformation = details.styleInformation as DefaultStyleInformation
        require(styleInformation.htmlFormatTitle != true)
        require(styleInformation.htmlFormatContent != true)
        // Notification channels exist only from Android O, and older versions use the builder
        // defaults further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(
                NotificationManager::class.java
            )!!
            val notificationChannel = notificationManager.getNotificationChannel(
                details.channelId
            )
            // An existing channel is left unchanged, so the channel settings below apply only when
            // the channel is first created.
            if (notificationChannel == null) {
                val channel = NotificationChannel(
                    details.channelId,
                    details.channelName,
                    details.importance?.toInt() ?: NotificationManager.IMPORTANCE_HIGH,
                )
                channel.description = details.channelDescription
                // The badge stays on unless it is explicitly false, while vibration is on only
                // when it is explicitly true.
                channel.setShowBadge(details.channelShowBadge != false)
                channel.enableVibration(details.enableVibration == true)
                // Sound is cleared only when playSound is false, and a null value keeps the
                // channel's default sound.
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
        // getIdentifier returns 0 when the drawable is not found, and the icon is then 0.
        val smallIconResourceId = context.resources.getIdentifier("ic_notification_lets", "drawable", context.packageName)
        builder.mNotification.icon = smallIconResourceId
        // Title and body are passed through the compat builder's length limit before they are
        // stored.
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(details.title)
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(details.body)
        builder.mContentIntent = NotificationIntents.createPendingIntent(context, details, false)
        builder.mNotification.deleteIntent = PendingIntentFactory.create(
            context,
            listOf(details.tag),
            12,
        )
        // "msg" is the value of Notification.CATEGORY_MESSAGE.
        builder.mCategory = "msg"
        // 0 is Notification.VISIBILITY_PRIVATE.
        builder.mVisibility = 0
        // The fallback of 1 is NotificationCompat.PRIORITY_HIGH.
        builder.mPriority = details.priority?.toInt() ?: 1
        // Flag 16 is FLAG_AUTO_CANCEL, which is on unless autoCancel is explicitly false.
        builder.setFlag(16, details.autoCancel != false)
        // Flag 2 is FLAG_ONGOING_EVENT. It is always off, in line with the earlier check that
        // ongoing is not true.
        builder.setFlag(2, false)
        builder.mSilent = details.silent == true
        // Flag 8 is FLAG_ONLY_ALERT_ONCE, which is on only when onlyAlertOnce is explicitly true.
        builder.setFlag(8, details.onlyAlertOnce == true)
        builder.mShowWhen = details.showWhen != false
        builder.mNumber = details.number?.toInt() ?: 0
        // The key differs per generation, owner and conversation. Example: generation "g", owner 7
        // and conversation 9 give "lets-chat-group-v1|g|7|9".
        val generation = requireNotNull(tagIdentity.generation)
        builder.mGroupKey = "lets-chat-group-v1|" + generation + "|" + tagIdentity.ownerId + "|" + tagIdentity.conversationId
        builder.mGroupSummary = false
        // The default is GROUP_ALERT_ALL, so every notification in the group may alert.
        builder.mGroupAlertBehavior = details.groupAlertBehavior?.toInt() ?: Notification.GROUP_ALERT_ALL
        builder.mShortcutId = details.shortcutId
        val color = details.color
        if (color != null) {
            builder.mColor = color.toInt()
        }
        if (details.`when` != null) {
            builder.mNotification.`when` = details.`when`.toLong()
        }
        // Below O there is no channel, so sound and vibration go on the notification itself.
        // Example: playSound true and enableVibration false give DEFAULT_SOUND only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setDefaults(
                (if (details.playSound == true) Notification.DEFAULT_SOUND else 0)
                        or if (details.enableVibration == true) Notification.DEFAULT_VIBRATE else 0
            )
            if (details.vibrationPattern != null) {
                builder.mNotification.vibrate = details.vibrationPattern
            }
        }
        // In the Default style no style is set, so only the title and text fields above are shown.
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
                        // Every message must be plain text with no data attachment, and each one
                        // gets its own sender from PersonBuilder.
                        for (messageDetails in styleInfo.messages) {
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
        // At most one action is allowed.
        require(actions.size <= 1)
        if (tagIdentity.kind == NotificationKind.REACTION) {
            // Reactions carry no actions
            require(actions.isEmpty())
        }
        for (action in actions) {
            // Only the quick-reply action id is accepted, and it must show UI, have no icon and
            // have exactly one input.
            require(action.id == "lets_chat_quick_reply")
            require(action.showsUserInterface == true)
            require(action.icon == null)
            require(action.actionInputs?.size == 1)
            // The earlier size check makes first() safe and ensures this is the only input.
            val actionInput = action.actionInputs.first()
            // The input must allow free-form text and must have no preset choices or MIME types.
            require(actionInput.allowFreeFormInput != false)
            require(actionInput.choices.isNullOrEmpty())
            require(actionInput.allowedMimeTypes.isNullOrEmpty())
            val actionTitleString = SpannableString(action.title)
            if (action.titleColor != null) {
                // The colour span covers the whole title.
                actionTitleString.setSpan(
                    ForegroundColorSpan(
                        action.titleColor.toInt()
                    ),
                    0,
                    actionTitleString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            // This uses the same factory as the content intent with true in place of false.
            val pendingIntent = NotificationIntents.createPendingIntent(context, details, true)
            // The icon is null, which matches the earlier check that action.icon is null.
            val actionBuilder: NotificationCompat.Action.Builder = NotificationCompat.Action.Builder(
                null,
                actionTitleString,
                pendingIntent,
            )
            actionBuilder.mAllowGeneratedReplies = action.allowGeneratedReplies == true
            actionBuilder.mShowsUserInterface = true
            // The typed reply is stored under this result key. The input allows free-form text,
            // has no choices and uses edit mode 0 (automatic).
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
            // The action is added directly to the builder's action list.
            builder.mActions.add(actionBuilder.build())
        }
        // Building turns every field set above into the platform Notification.
        return builder.build()
    }
}
