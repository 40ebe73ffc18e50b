#!/bin/sh
# Regenerates the block between "BEGIN generated" and "END generated" in pom.xml: the whole transitive
# closure of the roots below, resolved Gradle-style (highest version wins, AndroidX atomic groups aligned),
# written flat, each artifact with its real type (aar/jar) and <exclusions>*:*</exclusions>.
# Run it when a version changes; the normal build does not need it (nor python3).
#   M2_BASE=<repository URL> sh tools/gen-deps.sh
set -eu
cd "$(dirname "$0")/.."
mkdir -p target
K=2.2.21   # keep = <kotlin.version>
C=1.7.6    # Compose
L=2.8.7    # lifecycle
ALIGN=androidx.lifecycle,androidx.collection,androidx.annotation,androidx.compose.runtime,androidx.compose.ui,androidx.compose.foundation,androidx.compose.animation,androidx.compose.material,androidx.activity,androidx.fragment,androidx.room,androidx.savedstate,androidx.core,androidx.arch.core,androidx.emoji2,androidx.appcompat,androidx.navigation,androidx.work \
python3 tools/aarpins.py \
  androidx.compose.ui:ui-android:$C:aar \
  androidx.compose.ui:ui-tooling-preview-android:$C:aar \
  androidx.compose.foundation:foundation-android:$C:aar \
  androidx.compose.animation:animation-android:$C:aar \
  androidx.compose.material:material-android:$C:aar \
  androidx.compose.material:material-icons-core-android:$C:aar \
  androidx.compose.material:material-icons-extended-android:$C:aar \
  androidx.compose.material3:material3-android:1.3.1:aar \
  androidx.activity:activity-compose:1.9.3:aar \
  androidx.activity:activity-ktx:1.9.3:aar \
  androidx.appcompat:appcompat:1.7.0:aar \
  androidx.fragment:fragment-ktx:1.8.5:aar \
  androidx.lifecycle:lifecycle-viewmodel-ktx:$L:aar \
  androidx.lifecycle:lifecycle-livedata-ktx:$L:aar \
  androidx.lifecycle:lifecycle-runtime-ktx-android:$L:aar \
  androidx.lifecycle:lifecycle-process:$L:aar \
  androidx.lifecycle:lifecycle-reactivestreams:2.10.0:aar \
  androidx.lifecycle:lifecycle-viewmodel-savedstate:$L:aar \
  androidx.lifecycle:lifecycle-runtime-compose-android:$L:aar \
  androidx.lifecycle:lifecycle-viewmodel-compose-android:$L:aar \
  androidx.databinding:databinding-runtime:9.0.0:aar \
  androidx.databinding:databinding-adapters:9.0.0:aar \
  androidx.databinding:viewbinding:9.0.0:aar \
  com.google.dagger:hilt-android:2.52:aar \
  androidx.room:room-runtime:2.8.5:aar \
  androidx.room:room-ktx:2.8.5:aar \
  androidx.room:room-rxjava2:2.8.5:aar \
  com.google.android.material:material:1.12.0:aar \
  androidx.browser:browser:1.8.0:aar \
  androidx.cardview:cardview:1.0.0:aar \
  androidx.constraintlayout:constraintlayout:2.1.4:aar \
  androidx.constraintlayout:constraintlayout-compose-android:1.1.1:aar \
  androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar \
  androidx.core:core-ktx:1.13.1:aar \
  androidx.core:core-splashscreen:1.0.1:aar \
  androidx.credentials:credentials:1.3.0:aar \
  androidx.datastore:datastore-android:1.1.1:aar \
  androidx.datastore:datastore-core-android:1.1.1:aar \
  androidx.gridlayout:gridlayout:1.0.0:aar \
  androidx.navigation:navigation-fragment:2.8.5:aar \
  androidx.navigation:navigation-runtime-ktx:2.8.5:aar \
  androidx.navigation:navigation-ui:2.7.5:aar \
  androidx.navigation:navigation-compose:2.8.5:aar \
  androidx.palette:palette:1.0.0:aar \
  androidx.recyclerview:recyclerview:1.3.2:aar \
  androidx.startup:startup-runtime:1.1.1:aar \
  androidx.swiperefreshlayout:swiperefreshlayout:1.1.0:aar \
  androidx.viewpager:viewpager:1.0.0:aar \
  androidx.viewpager2:viewpager2:1.1.0:aar \
  androidx.work:work-runtime-ktx:2.9.1:aar \
  com.google.android.gms:play-services-base:18.5.0:aar \
  com.google.android.gms:play-services-location:21.3.0:aar \
  com.google.android.gms:play-services-auth:21.1.1:aar \
  com.google.firebase:firebase-messaging:24.0.1:aar \
  com.google.android.flexbox:flexbox:3.0.0:aar \
  com.google.android.play:integrity:1.4.0:aar \
  com.google.android.play:review:2.0.2:aar \
  com.android.installreferrer:installreferrer:2.2:aar \
  com.airbnb.android:lottie:6.6.2:aar \
  com.airbnb.android:lottie-compose:6.6.2:aar \
  com.github.bumptech.glide:glide:4.16.0:aar \
  com.github.bumptech.glide:okhttp3-integration:4.16.0:aar \
  io.coil-kt:coil-compose:2.7.0:aar \
  com.squareup:android-times-square:1.6.5:aar \
  com.appmattus.certificatetransparency:certificatetransparency-android:2.5.19:aar \
  com.google.accompanist:accompanist-systemuicontroller:0.34.0:aar \
  com.google.accompanist:accompanist-permissions:0.34.0:aar \
  net.openid:appauth:0.11.1:aar \
  io.reactivex.rxjava2:rxandroid:2.1.1:aar \
  io.reactivex.rxjava3:rxandroid:3.0.2:aar \
  com.newrelic.agent.android:android-agent:7.8.2 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.8.1 \
  org.jetbrains.kotlinx:kotlinx-coroutines-rx2:1.8.1 \
  org.jetbrains.kotlinx:kotlinx-coroutines-rx3:1.8.1 \
  org.jetbrains.kotlinx:kotlinx-coroutines-reactive:1.8.1 \
  org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.7.3 \
  org.jetbrains.kotlinx:kotlinx-collections-immutable-jvm:0.3.8 \
  com.squareup.retrofit2:retrofit:2.11.0 \
  com.squareup.retrofit2:converter-gson:2.11.0 \
  com.squareup.retrofit2:adapter-rxjava2:2.11.0 \
  com.google.code.gson:gson:2.11.0 \
  commons-codec:commons-codec:1.17.1 \
  com.launchdarkly:launchdarkly-java-sdk-common:2.1.1 \
  com.launchdarkly:launchdarkly-logging:1.1.1 \
  com.jakewharton.timber:timber:5.0.1:aar \
  com.squareup.okhttp3:okhttp:4.12.0 \
  com.squareup.okhttp3:logging-interceptor:4.12.0 \
  javax.inject:javax.inject:1 \
  com.google.dagger:dagger:2.52 \
  org.slf4j:slf4j-api:1.7.36 \
  io.reactivex.rxjava2:rxjava:2.2.21 \
  io.reactivex.rxjava2:rxkotlin:2.4.0 \
  io.reactivex.rxjava3:rxjava:3.1.9 \
  com.google.protobuf:protobuf-javalite:3.25.5 \
  org.bitbucket.b_c:jose4j:0.9.6 \
  com.google.zxing:core:3.5.3 \
  com.google.guava:guava:33.7.2-jre \
  com.google.errorprone:error_prone_annotations:2.28.0 \
  test:org.robolectric:robolectric:4.18.1 \
  test:junit:junit:4.13.2 \
  test:androidx.compose.ui:ui-test-junit4-android:$C:aar \
  force=org.jetbrains.kotlin:kotlin-stdlib:$K force=org.jetbrains.kotlin:kotlin-stdlib-jdk7:$K force=org.jetbrains.kotlin:kotlin-stdlib-jdk8:$K \
  drop=org.jetbrains.kotlin:kotlin-stdlib-common \
  force=androidx.compose.material:material-ripple:$C force=androidx.compose.material:material-ripple-android:$C \
  force=org.robolectric:nativeruntime-dist-compat:1.0.19 force=androidx.lifecycle:lifecycle-reactivestreams:2.10.0 \
  force=androidx.lifecycle:lifecycle-common:$L force=androidx.lifecycle:lifecycle-common-jvm:$L force=androidx.lifecycle:lifecycle-common-java8:$L force=androidx.lifecycle:lifecycle-livedata:$L force=androidx.lifecycle:lifecycle-livedata-core:$L force=androidx.lifecycle:lifecycle-livedata-core-ktx:$L force=androidx.lifecycle:lifecycle-livedata-ktx:$L force=androidx.lifecycle:lifecycle-process:$L force=androidx.lifecycle:lifecycle-runtime:$L force=androidx.lifecycle:lifecycle-runtime-android:$L force=androidx.lifecycle:lifecycle-runtime-ktx:$L force=androidx.lifecycle:lifecycle-runtime-ktx-android:$L force=androidx.lifecycle:lifecycle-runtime-compose:$L force=androidx.lifecycle:lifecycle-runtime-compose-android:$L force=androidx.lifecycle:lifecycle-viewmodel:$L force=androidx.lifecycle:lifecycle-viewmodel-android:$L force=androidx.lifecycle:lifecycle-viewmodel-ktx:$L force=androidx.lifecycle:lifecycle-viewmodel-savedstate:$L force=androidx.lifecycle:lifecycle-viewmodel-compose:$L force=androidx.lifecycle:lifecycle-viewmodel-compose-android:$L force=androidx.lifecycle:lifecycle-service:$L \
  > target/deps.xml.tmp 2> target/deps.log || { cat target/deps.log >&2; exit 1; }
grep -E 'MISSING|WARNING' target/deps.log >&2 || true
python3 - <<'PY'
import re
pom = open("pom.xml").read()
block = open("target/deps.xml.tmp").read().rstrip("\n")
begin = pom.index("    <!-- BEGIN generated")
end = pom.index("    <!-- END generated -->")
head = pom[begin:].split("\n", 1)[0]
pom = pom[:begin] + head + "\n" + block + "\n" + pom[end:]
open("pom.xml", "w").write(pom)
PY
echo "pom.xml: $(grep -c '<exclusion><groupId>\*' pom.xml) generated dependencies"
