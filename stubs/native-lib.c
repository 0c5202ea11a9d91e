/* Stand-in for the game's native library: keeps the activity it is given and prints each call it gets. */
#include <jni.h>
#include <stdio.h>

static jobject activity;

static void say(const char *what)
{
	printf("native-lib: %s\n", what);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_kk_boot_KkActivity_registerCallBack(JNIEnv *env, jobject self, jobject object, jobject assetManager)
{
	if (activity != NULL)
		(*env)->DeleteGlobalRef(env, activity);
	activity = (*env)->NewGlobalRef(env, object);
	say("registerCallBack got the activity");
}

JNIEXPORT void JNICALL Java_com_kk_boot_KkActivity_rewardEnd(JNIEnv *env, jobject self)
{
	say("rewardEnd");
}

JNIEXPORT void JNICALL Java_com_kk_boot_KkActivity_rewardFail(JNIEnv *env, jobject self)
{
	say("rewardFail");
}
