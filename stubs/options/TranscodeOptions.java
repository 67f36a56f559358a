// Stand-in for Glide's Options (options.TranscodeOptions).
package options;

public class TranscodeOptions {
}
