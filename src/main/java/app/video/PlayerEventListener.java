package app.video;

import T0.d0_2;
import T0.i0_2;
import T0.j0_2;

/**
 * Forwards player events to callback. onReady runs at most once per listener, on the first READY
 * state.
 */
public abstract class PlayerEventListener implements T0.T_2 {
    public final b1.p_2 player;
    public final QueueItem callback;
    public boolean readyReported = false;

    public PlayerEventListener(b1.p_2 player, QueueItem callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override // T0.T_2
    public final void G(boolean isPlaying) {
        this.callback.onIsPlayingChanged(isPlaying);
    }

    @Override // T0.T_2
    public final void H(T0.O_2 error) {
        // error code 1002: restart from the default position of the current item
        if (error.n == 1002) {
            b1.p_2 player = this.player;
            b1.C_2 basePlayer = (b1.C_2) player;
            basePlayer.D(((b1.C_2) basePlayer).M(), -9223372036854775807L, false);
            ((b1.C_2) player).c0();
            return;
        }
        // Any other error code is only reported as text; no recovery is tried.
        this.callback.onError("Video player had error " + error);
    }

    @Override // T0.T_2
    public final void i(j0_2 tracks) {
        // groupIndex counts every group, audio or not, so with a video group first and track 2 of
        // the next group selected the id is "1_2".
        q4.a_2 groups = tracks.a.listIterator(0);
        int groupIndex = 0;
        String str;
        while (groups.hasNext()) {
            i0_2 group = (i0_2) groups.next();
            d0_2 trackGroup = group.b;
            boolean[] selected = group.e;
            // audio track group
            if (trackGroup.c == 1) {
                // This loop only checks whether any track in the group is selected; the inner loop
                // then picks the first selected index below group.a.
                int length = selected.length;
                for (int i = 0; i < length; i++) {
                    if (selected[i]) {
                        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                            if (selected[trackIndex]) {
                                str = groupIndex + "_" + trackIndex;
                                this.callback.onAudioTrackSelected(str);
                                return;
                            }
                        }
                        // No selected index below group.a: this group is skipped and the search
                        // goes on.
                        break;
                    }
                }
            }
            groupIndex++;
        }
        // Reached when no audio group has a selected track; null is reported.
        str = null;
        this.callback.onAudioTrackSelected(str);
    }

    @Override // T0.T_2
    public final void j(int state) {
        Delivery delivery;
        // States 1 to 4 map to IDLE, BUFFERING, READY and ENDED; any other code becomes UNKNOWN.
        // Every state is forwarded, repeats included.
        if (state == 1) {
            delivery = Delivery.IDLE;
        } else if (state == 2) {
            delivery = Delivery.BUFFERING;
        } else if (state == 3) {
            delivery = Delivery.READY;
            // readyReported never resets, so READY after later buffering does not call onReady
            // again.
            if (!this.readyReported) {
                this.readyReported = true;
                onReady();
            }
        } else if (state != 4) {
            delivery = Delivery.UNKNOWN;
        } else {
            delivery = Delivery.ENDED;
        }
        this.callback.onPlaybackStateChanged(delivery);
    }

    public abstract void onReady();
}
