package android.databinding;

/**
 * What the data-binding compiler writes in a Gradle build. The app declares no binding adapters, so it
 * asks for nothing.
 */
public interface DataBindingComponent {
}
