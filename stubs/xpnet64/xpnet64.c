/*
 * Stand-in for the native engine xpnet64, an outside program that cannot be had here. It
 * simulates and estimates nothing: it reads the settings file that XPnet.xpnet is given and
 * writes <Session_Folder>/<simulation|estimation|gof>-<Session_Name>.txt naming the run, the
 * network type, the number of actors and each ticked parameter row with its value.
 * Returns 0, or 1 when the settings cannot be read or the result cannot be written.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define LINE_MAX_LEN 4096

/* The value line that follows a key line, or "" when the key is missing. */
static const char *value_of(char **lines, int n, const char *key)
{
	for (int i = 0; i + 1 < n; i++)
		if (strcmp(lines[i], key) == 0)
			return lines[i + 1];
	return "";
}

static int run(const char *settings)
{
	FILE *in = fopen(settings, "r");
	if (in == NULL)
		return 1;
	char **lines = NULL;
	int n = 0, cap = 0;
	char buf[LINE_MAX_LEN];
	while (fgets(buf, sizeof buf, in) != NULL) {
		buf[strcspn(buf, "\r\n")] = '\0';
		if (n == cap) {
			cap = cap ? 2 * cap : 256;
			lines = realloc(lines, cap * sizeof *lines);
		}
		lines[n++] = strdup(buf);
	}
	fclose(in);

	/* Menu_Option is "m t": m = 1 simulation, 2 estimation, 3 goodness of fit; t = 2 directed. */
	int m = 0, t = 0;
	sscanf(value_of(lines, n, "Menu_Option"), "%d %d", &m, &t);
	const char *kind = m == 1 ? "simulation" : m == 2 ? "estimation" : "gof";
	const char *name = value_of(lines, n, "Session_Name");
	char path[2 * LINE_MAX_LEN];
	snprintf(path, sizeof path, "%s/%s-%s.txt", value_of(lines, n, "Session_Folder"), kind, name);

	int failed = 1;
	FILE *out = fopen(path, "w");
	if (out != NULL) {
		fprintf(out, "%s run of session %s\n", kind, name);
		fprintf(out, "Network type: %s\n", t == 2 ? "directed" : "non-directed");
		fprintf(out, "Number of actors: %s\n", value_of(lines, n, "Number_of_Actors"));
		/* A ticked row is a name line, a line "1" and a non-empty value line. */
		for (int i = 0; i + 2 < n; i++)
			if (lines[i][0] != '\0' && strcmp(lines[i + 1], "1") == 0 && lines[i + 2][0] != '\0') {
				fprintf(out, "%s %s\n", lines[i], lines[i + 2]);
				i += 2;
			}
		failed = fclose(out) != 0;
	}
	for (int i = 0; i < n; i++)
		free(lines[i]);
	free(lines);
	return failed;
}

JNIEXPORT jint JNICALL Java_XPnet_xpnet(JNIEnv *env, jobject self, jstring s)
{
	const char *settings = (*env)->GetStringUTFChars(env, s, NULL);
	int rc = run(settings);
	(*env)->ReleaseStringUTFChars(env, s, settings);
	return rc;
}
