package intents;

import allerix.JournalCodec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.notificationpreview.IntakeStore;

import features.GuestLinkIntake;
import features.GuestLinkPreferences;

/** Tells incoming links that belong to the guest-link intake from other intents. */
public final class GuestLinkIntents {
    private GuestLinkIntents() {
    }

    /**
     * True for a VIEW intent carrying a guest link, https://deeplinks.example/gathering/<public id>;
     * the link is then kept in the intake until Dart acknowledges it (the caller strips it from the
     * intent, so it never becomes a route).
     */
    public static boolean takeGuestLink(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return false;
        }
        Uri link = intent.getData();
        if (link == null || !"https".equals(link.getScheme()) || !"deeplinks.example".equals(link.getHost())
                || link.getPort() != -1 || link.getUserInfo() != null || link.getQuery() != null
                || link.getFragment() != null || link.getPathSegments().size() != 2
                || !"gathering".equals(link.getPathSegments().get(0))
                || !JournalCodec.isPublicId(link.getPathSegments().get(1))) {
            return false;
        }
        synchronized (GuestLinkIntake.lock) {
            new IntakeStore(new GuestLinkPreferences(context)).add(link.toString());
        }
        return true;
    }
}
