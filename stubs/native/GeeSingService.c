/*
 * Stand-in for libGeeSingService.so, the library that changes the game's clock, which can't be
 * had. It binds AiQuYouXi's natives: AiQuYouXiui answers 0, and AiQuYouXis keeps the speed and
 * reports each value through android.util.Log (tag "AiQuYouXi"), so a run can read what was sent.
 */
#include <jni.h>
#include <stdio.h>

static float speed = 1.0f;

JNIEXPORT jint JNICALL Java_com_syvavia_aiquyouxi_AiQuYouXi_AiQuYouXiui(JNIEnv *env, jclass clazz)
{
	return 0;
}

JNIEXPORT void JNICALL Java_com_syvavia_aiquyouxi_AiQuYouXi_AiQuYouXis(JNIEnv *env, jclass clazz, jfloat value)
{
	char msg[32];
	jclass log;
	jmethodID i;

	speed = value;
	snprintf(msg, sizeof msg, "speed %g", speed);
	log = (*env)->FindClass(env, "android/util/Log");
	if (log == NULL)
		return;
	i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "AiQuYouXi"), (*env)->NewStringUTF(env, msg));
}
