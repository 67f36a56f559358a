// Stand-in for Media3 EditedMediaItem.Builder (renamed transform.EditedItemBuilder), filled field by field.
package transform;

import collect.FixedList;
import media.MediaEntry;
import media.TimingPolicy;

public final class EditedItemBuilder {
    public MediaEntry item;
    public long durationUs;
    public int frameRate;
    public EffectSet effects;
    public TimingPolicy timing;
    public FixedList extraEffects;
    public boolean removeAudio;

    public EditedItemBuilder() {
    }
}
