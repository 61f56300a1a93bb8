/*
 * Stand-in for the app's "native-lib" library, whose source is not in this project.
 * Each getter of com.pelsatra.app.utils.Constant returns the Java system property that has
 * the getter's own name (for example -DBaseURLLive=http://127.0.0.1:8080/), or null when unset.
 * It holds no values of its own.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

#define GETTER(jni, name) \
    JNIEXPORT jstring JNICALL Java_com_pelsatra_app_utils_Constant_##jni(JNIEnv *env, jclass cls) { \
        return property(env, name); \
    }

GETTER(BaseURLLive, "BaseURLLive")
GETTER(rezorpayKeyLive, "rezorpayKeyLive")
GETTER(secrateKeylive, "secrateKeylive")
GETTER(Paytm_1EDC_1PACKAGELive, "Paytm_EDC_PACKAGELive")
GETTER(PineLabKeyLive, "PineLabKeyLive")
