#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ in place so that aapt (v1, Debian) reads it; run by android-res.sh.
- <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
- <macro name="m">value</macro> (aapt2 only): each @macro/m is replaced by its value, the macros dropped
- an attr listed twice in one <declare-styleable> keeps its first line
- an android: attr that a styleable gives a format loses the format (the framework defines it)
- <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" ...> (aapt rejects a fraction in <dimen>)
- a layout that names an id before the line that declares it declares it there (@id/x -> @+id/x)
- folders for API 30 and later go: the API-29 framework-res.apk lacks their attributes
- android:lStar (API 31, not in the API-29 framework-res.apk) becomes the library's own attr lStar;
  android-res.sh adds back the R field that androidx.core reads
usage: aar-res-fix.py <res dir>..."""
import os, re, shutil, sys

MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)

def fix_styleable(m):
    seen, out = set(), []
    for line in m.group(2).split("\n"):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and a.group(1) in seen and "/>" in line:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return m.group(1) + "\n".join(out) + m.group(3)

for res in sys.argv[1:]:
    for d in os.listdir(res):
        if re.search(r"-v(3\d|[4-9]\d)\b", d):
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    texts = {f: open(f, encoding="utf-8").read() for f in files}
    macros = {}
    for t in texts.values():
        macros.update((n, v.strip()) for n, v in MACRO.findall(t))
    for f, t in texts.items():
        new = t
        if macros:
            new = MACRO.sub("", new)
            for _ in range(5):
                new2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
                if new2 == new:
                    break
                new = new2
        if "/values" in f:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = STYLEABLE.sub(fix_styleable, new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="lStar" format="float"/>', new)
            new = new.replace('name="android:lStar"', 'name="lStar"')
        if "/layout" in f:
            new = re.sub(r'"@id/', '"@+id/', new)
        if "/values" not in f and "android:lStar" in new:
            if "xmlns:app=" not in new:
                new = re.sub(r'(<\w+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', new, count=1)
            new = new.replace("android:lStar", "app:lStar")
        if new != t:
            open(f, "w", encoding="utf-8").write(new)
