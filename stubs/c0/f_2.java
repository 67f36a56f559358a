// Stand-in for androidx.camera.video.Quality (renamed c0.f_2): the standard qualities (m) and each one's typical
// sizes (d); e is the highest.
package c0;

import android.util.Size;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    public static final f_2 SD = new f_2("SD", new Size(720, 480), new Size(640, 480));
    public static final f_2 HD = new f_2("HD", new Size(1280, 720));
    public static final f_2 FHD = new f_2("FHD", new Size(1920, 1080));
    public static final f_2 UHD = new f_2("UHD", new Size(3840, 2160));
    public static final f_2 e = UHD;
    public static final List m = Arrays.asList(UHD, FHD, HD, SD);

    public final String name;
    public final List d;

    private f_2(String name, Size... typicalSizes) {
        this.name = name;
        this.d = Arrays.asList(typicalSizes);
    }

    @Override
    public String toString() {
        return name;
    }
}
