// Stand-in for the retrofit2 fork's Converter: turns response bodies into objects and objects into
// request bodies or strings; a Retrofit asks its factories in the order they were added.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {

    T convert(F value) throws IOException;

    abstract class Factory {

        /** A converter of response bodies to type, or null when this factory does not handle it. */
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        /** A converter of type to request bodies (@Body), or null when this factory does not handle it. */
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        /** A converter of type to strings (@Path, @Query, @Header...), or null for toString(). */
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
