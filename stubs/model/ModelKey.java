// Stand-in for a Glide model key type (model.ModelKey).
package model;

public class ModelKey {
}
