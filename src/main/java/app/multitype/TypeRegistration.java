/*
 * Registration type whose constructor accepts an adapter and a class but stores neither.
 */
package app.multitype;

import androidx.annotation.NonNull;

import me.drakeet.multitype.MultiTypeAdapter;

public class TypeRegistration<T> implements TypeSpec<T> {

  public TypeRegistration(@NonNull MultiTypeAdapter adapter, @NonNull Class<? extends T> clazz) {
  }

}
