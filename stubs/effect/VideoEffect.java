// Stand-in for Media3 Effect (renamed effect.VideoEffect), the type of a video effect.
package effect;

public interface VideoEffect {
}
