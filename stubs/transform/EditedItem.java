// Stand-in for Media3 EditedMediaItem (renamed transform.EditedItem): a media item with its effects.
package transform;

import collect.FixedList;
import media.MediaEntry;
import media.TimingPolicy;

public final class EditedItem {
    public final MediaEntry item;
    public final long durationUs;
    public final int frameRate;
    public final EffectSet effects;
    public final TimingPolicy timing;
    public final FixedList extraEffects;
    public final boolean removeAudio;

    public EditedItem(EditedItemBuilder builder) {
        this.item = builder.item;
        this.durationUs = builder.durationUs;
        this.frameRate = builder.frameRate;
        this.effects = builder.effects;
        this.timing = builder.timing;
        this.extraEffects = builder.extraEffects;
        this.removeAudio = builder.removeAudio;
    }
}
