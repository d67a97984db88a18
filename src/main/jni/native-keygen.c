/*
 * native-keygen: the native half of com.gartevex.nativencrkeyption.KeyGenerator.
 *
 * generate() returns a 32-byte key that stays the same for an install: it is made once from
 * /dev/urandom and kept in the app's files directory (found through ActivityThread and
 * Context.getFilesDir()). On failure it returns null and getError()/getErrorString() tell why,
 * with the codes KeyGenerator maps to its exception types.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define KEY_SIZE 32
#define KEY_FILE "/.native-keygen"

static int last_error = 0;
static char last_message[256] = "";

static jbyteArray fail(JNIEnv *env, int code, const char *message) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    }
    last_error = code;
    snprintf(last_message, sizeof(last_message), "%s", message);
    return NULL;
}

static int read_fully(const char *path, unsigned char *buf, size_t size) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) {
        return 0;
    }
    size_t n = fread(buf, 1, size, f);
    fclose(f);
    return n == size;
}

JNIEXPORT jbyteArray JNICALL
Java_com_gartevex_nativencrkeyption_KeyGenerator_generate(JNIEnv *env, jobject thiz) {
    jclass threadClass = (*env)->FindClass(env, "android/app/ActivityThread");
    if (threadClass == NULL) return fail(env, 1, "ActivityThread not found");
    jmethodID currentApplication = (*env)->GetStaticMethodID(env, threadClass, "currentApplication",
            "()Landroid/app/Application;");
    if (currentApplication == NULL) return fail(env, 2, "currentApplication not found");
    jobject app = (*env)->CallStaticObjectMethod(env, threadClass, currentApplication);
    if (app == NULL) return fail(env, 3, "No application");
    jclass contextClass = (*env)->FindClass(env, "android/content/Context");
    jmethodID getFilesDir = contextClass == NULL ? NULL
            : (*env)->GetMethodID(env, contextClass, "getFilesDir", "()Ljava/io/File;");
    if (getFilesDir == NULL) return fail(env, 4, "getFilesDir not found");
    jobject dir = (*env)->CallObjectMethod(env, app, getFilesDir);
    if (dir == NULL) return fail(env, 5, "No files directory");
    jclass fileClass = (*env)->FindClass(env, "java/io/File");
    jmethodID getAbsolutePath = fileClass == NULL ? NULL
            : (*env)->GetMethodID(env, fileClass, "getAbsolutePath", "()Ljava/lang/String;");
    if (getAbsolutePath == NULL) return fail(env, 6, "getAbsolutePath not found");
    jstring dirPath = (jstring) (*env)->CallObjectMethod(env, dir, getAbsolutePath);
    if (dirPath == NULL) return fail(env, 7, "No files directory path");

    char path[4096];
    const char *chars = (*env)->GetStringUTFChars(env, dirPath, NULL);
    if (chars == NULL) return fail(env, 8, "Out of memory");
    snprintf(path, sizeof(path), "%s%s", chars, KEY_FILE);
    (*env)->ReleaseStringUTFChars(env, dirPath, chars);

    unsigned char key[KEY_SIZE];
    if (!read_fully(path, key, KEY_SIZE)) {
        if (!read_fully("/dev/urandom", key, KEY_SIZE)) return fail(env, 9, "Cannot read /dev/urandom");
        FILE *out = fopen(path, "wb");
        if (out == NULL) return fail(env, 10, "Cannot write the key file");
        size_t written = fwrite(key, 1, KEY_SIZE, out);
        if (fclose(out) != 0 || written != KEY_SIZE) return fail(env, 10, "Cannot write the key file");
    }

    jbyteArray result = (*env)->NewByteArray(env, KEY_SIZE);
    if (result == NULL) return fail(env, 8, "Out of memory");
    (*env)->SetByteArrayRegion(env, result, 0, KEY_SIZE, (const jbyte *) key);
    last_error = 0;
    last_message[0] = '\0';
    return result;
}

JNIEXPORT jint JNICALL
Java_com_gartevex_nativencrkeyption_KeyGenerator_getError(JNIEnv *env, jobject thiz) {
    return last_error;
}

JNIEXPORT jstring JNICALL
Java_com_gartevex_nativencrkeyption_KeyGenerator_getErrorString(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, last_message);
}
