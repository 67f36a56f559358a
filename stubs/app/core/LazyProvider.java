// Stand-in for the fifth argument of CameraPipe's Camera2Backend, R8-merged (most likely Dagger's
// Camera2ControllerComponent builder; as app.core.LazyProvider): builds the object with the given id through the
// component's provider switch (VariantHolder.get) once.
package app.core;

import androidx.camera.camera2.pipe.config.DaggerCameraPipeComponent;

public final class LazyProvider implements javax.inject.Provider<Object> {
    public final DaggerCameraPipeComponent.CameraPipeComponentImpl component;
    public final int id;
    private Object instance;

    public LazyProvider(DaggerCameraPipeComponent.CameraPipeComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public synchronized Object get() {
        if (instance == null) {
            instance = new VariantHolder(id, (Object) component, 0).get();
        }
        return instance;
    }
}
