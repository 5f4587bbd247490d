package com.meituan.android.travel.retrofit.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonDataConverterFactory extends Converter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Shared by every converter this factory creates, and non-null once the unpatched constructor
	 * returns.
	 */
	private Gson gson;

	/**
	 * Static factory that gives the same result as calling the constructor directly, including the
	 * null check.
	 */
	public static GsonDataConverterFactory create(Gson gson) {
        return PatchProxy.isSupport(new Object[]{gson}, null, changeQuickRedirect, true, "58e52742393e258fedbdfe332ecf433d", 4611686018427387904L, new Class[]{Gson.class}, GsonDataConverterFactory.class) ? (GsonDataConverterFactory) PatchProxy.accessDispatch(new Object[]{gson}, null, changeQuickRedirect, true, "58e52742393e258fedbdfe332ecf433d", new Class[]{Gson.class}, GsonDataConverterFactory.class) : new GsonDataConverterFactory(gson);
	}

	public GsonDataConverterFactory(Gson gson) {
        if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, false, "2832616a626e386c295a01c4824387fe", 6917529027641081856L, new Class[]{Gson.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, false, "2832616a626e386c295a01c4824387fe", new Class[]{Gson.class}, Void.TYPE);
            return;
        }
		// A null Gson is rejected at construction with a NullPointerException.
		if (gson == null) throw new NullPointerException("gson == null");
		this.gson = gson;
	}

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(PatchProxy.isSupport(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, "03d1bf5c8b4b43e2357f0ec7a50b189e", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class)) {
            return (Converter<ResponseBody, ?>) PatchProxy.accessDispatch(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, "03d1bf5c8b4b43e2357f0ec7a50b189e", new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
        }
        // The first @DataConvert among the method annotations selects the unwrapping converter and
        // its key names. Any later ones are ignored.
        for (Annotation annot : annotations) {
            if (annot instanceof DataConvert) {
                DataConvert dc = (DataConvert) annot;
				return new DataResponseConverter<>(gson, type, dc);
            }
        }

		// Without the annotation, the adapter for the full declared type is resolved here, so the
		// whole body is mapped rather than one member.
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new InOperationView<>(gson, adapter);
	}

	@Override
	public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		// Request conversion ignores both annotation arrays and always serializes with the adapter
		// for the parameter's declared type.
		return PatchProxy.isSupport(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, changeQuickRedirect, false, "f2dee483121afd6831d083e8ee5239a7", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class) ? (Converter) PatchProxy.accessDispatch(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, changeQuickRedirect, false, "f2dee483121afd6831d083e8ee5239a7", new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class) : new GsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
	}
}
