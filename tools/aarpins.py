#!/usr/bin/env python3
"""Gradle-like ("highest version wins") resolution of a Maven dependency graph,
read straight from POMs on Maven Central. Prints a <dependencyManagement> block
pinning every reached group:artifact to one version, so that Maven's
nearest-wins + hard ranges ([1.2.3]) of AndroidX POMs no longer conflict.
usage: M2_BASE=<repository URL> aarpins.py g:a:v[:type] ..."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
from collections import defaultdict

BASE = os.environ["M2_BASE"]  # the URL of the Maven repository that mvn downloads from (mvn -X names it)
CACHE = os.environ.get("POM_CACHE", os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "target", "pomcache"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def fetch(path):
    f = os.path.join(CACHE, path)
    if os.path.exists(f):
        data = open(f, "rb").read()
        return data or None
    os.makedirs(os.path.dirname(f), exist_ok=True)
    try:
        data = urllib.request.urlopen(BASE + "/" + path, timeout=60).read()
    except Exception:
        data = b""
    open(f, "wb").write(data)
    return data or None

def pom(g, a, v):
    d = fetch("%s/%s/%s/%s-%s.pom" % (g.replace(".", "/"), a, v, a, v))
    if d is None:
        return None
    return ET.fromstring(d)

def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def props_of(g, a, v, depth=0):
    """properties + dependencyManagement of the pom and its parents (enough for guava & co)."""
    root = pom(g, a, v)
    if root is None:
        return {}, {}, None
    props, dm = {}, {}
    par = root.find(NS + "parent")
    if par is not None and depth < 5:
        pp, pdm, _ = props_of(txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version"), depth + 1)
        props.update(pp); dm.update(pdm)
    props["project.version"] = v; props["project.groupId"] = g
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    for d in root.findall(NS + "dependencyManagement/" + NS + "dependencies/" + NS + "dependency"):
        dg, da, dv = sub(txt(d, "groupId"), props), sub(txt(d, "artifactId"), props), sub(txt(d, "version"), props)
        if txt(d, "scope") == "import":
            _, bdm, _ = props_of(dg, da, dv, depth + 1)
            for k, bv in bdm.items():
                dm.setdefault(k, bv)
            continue
        dm[(dg, da)] = dv
    return props, dm, root

def sub(s, props):
    if s is None:
        return None
    for _ in range(5):
        s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        if s2 == s:
            break
        s = s2
    return s

def deps(g, a, v):
    props, dm, root = props_of(g, a, v)
    if root is None:
        return None
    out = []
    for d in root.findall(NS + "dependencies/" + NS + "dependency"):
        scope = txt(d, "scope") or "compile"
        if scope in ("test", "provided", "system") or txt(d, "optional") == "true":
            continue
        dg, da = sub(txt(d, "groupId"), props), sub(txt(d, "artifactId"), props)
        dv = sub(txt(d, "version"), props) or dm.get((dg, da))
        typ = txt(d, "type") or "jar"
        excl = {(txt(x, "groupId"), txt(x, "artifactId")) for x in d.findall(NS + "exclusions/" + NS + "exclusion")}
        out.append((dg, da, dv, typ, scope, excl))
    return out

def vkey(v):
    v = v.strip("[]()").split(",")[0]
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = m.group(1).lower() if m else p
            rank = {"alpha": 0, "a": 0, "beta": 1, "b": 1, "rc": 3, "cr": 3, "m": 0}.get(q, 1)
            key.append((1 if rank < 4 else 2, rank, int(m.group(2)) if m and m.group(2) else 0))
    key.append((1.5, 0, 0))  # release > pre-release with same numbers
    return key

def clean(v):
    return v.strip("[]()").split(",")[0] if v else v

ALIGN = set(os.environ.get("ALIGN", "").split(",")) - {""}

def resolve(roots, forced):
    sel = {}
    for g, a, v, t in roots:
        sel[(g, a)] = forced.get((g, a), v)
    types = {}
    missing = set()
    while True:
        req = defaultdict(set)
        seen = set(); stack = []
        for g, a, v, t in roots:
            req[(g, a)].add(sel[(g, a)]); types[(g, a)] = t
            stack.append(((g, a), frozenset()))
        while stack:
            ga, excl = stack.pop()
            if (ga, excl) in seen:
                continue
            seen.add((ga, excl))
            v = sel.get(ga)
            ds = deps(ga[0], ga[1], v)
            if ds is None:
                missing.add((ga, v)); continue
            for dg, da, dv, typ, scope, ex in ds:
                if dv is None:
                    print("WARNING: no version for %s:%s in %s:%s:%s" % (dg, da, ga[0], ga[1], v), file=sys.stderr)
                if (dg, da) in excl or (dg, "*") in excl or dv is None:
                    continue
                req[(dg, da)].add(clean(dv)); types.setdefault((dg, da), typ)
                if typ == "aar": types[(dg, da)] = "aar"
                if (dg, da) not in sel:
                    sel[(dg, da)] = forced.get((dg, da), clean(dv))
                stack.append(((dg, da), frozenset(excl | ex)))
        new = {}
        for ga, vs in req.items():
            new[ga] = forced.get(ga) or max(vs, key=vkey)
        # Gradle module metadata aligns "atomic groups" (constraints that POMs only partly carry).
        for grp in ALIGN:
            members = [ga for ga in new if ga[0] == grp]
            if not members: continue
            # a forced version (an artifact that the repository serves only in another release) does not pull its group along
            top = max((new[ga] for ga in members if ga not in forced), key=vkey, default=None)
            if top is None: continue
            for ga in members:
                if ga not in forced and new[ga] != top and pom(ga[0], ga[1], top) is not None:
                    new[ga] = top
        if new == sel:
            return sel, types, missing, req
        sel = new


def exists(path):
    f = os.path.join(CACHE, path + ".head")
    if os.path.exists(f):
        return open(f).read() == "1"
    os.makedirs(os.path.dirname(f), exist_ok=True)
    try:
        req = urllib.request.Request(BASE + "/" + path, method="HEAD")
        ok = urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        ok = False
    open(f, "w").write("1" if ok else "0")
    return ok

def packaging(g, a, v):
    root = pom(g, a, v)
    if root is None:
        return None
    return txt(root, "packaging") or "jar"

def is_redirect(g, a, v):
    """KMP root publication: POM only points at <artifactId>-android (Gradle metadata redirect)."""
    ds = deps(g, a, v) or []
    return any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, dv, t, s, e in ds)

def reach(roots, sel):
    seen = set(); stack = [((g, a), frozenset()) for g, a, v, t in roots]
    out = set()
    while stack:
        ga, excl = stack.pop()
        if (ga, excl) in seen: continue
        seen.add((ga, excl)); out.add(ga)
        for dg, da, dv, typ, scope, ex in deps(ga[0], ga[1], sel[ga]) or []:
            if (dg, da) in excl or (dg, "*") in excl or dv is None: continue
            stack.append(((dg, da), frozenset(excl | ex)))
    return out

def main():
    roots, troots, forced, drop = [], [], {}, set()
    for arg in sys.argv[1:]:
        if arg.startswith("force="):
            g, a, v = arg[6:].split(":"); forced[(g, a)] = v; continue
        if arg.startswith("drop="):
            g, a = arg[5:].split(":"); drop.add((g, a)); continue
        test = arg.startswith("test:")
        p = arg[5:].split(":") if test else arg.split(":")
        (troots if test else roots).append((p[0], p[1], p[2], p[3] if len(p) > 3 else "jar"))
    sel, types, missing, req = resolve(roots + troots, forced)
    for (ga, v) in sorted(missing):
        print("MISSING POM: %s:%s:%s" % (ga[0], ga[1], v), file=sys.stderr)
    main_set = reach(roots, sel)
    for (g, a), vs in sorted(req.items()):
        if len(vs) > 1:
            print("conflict %s:%s %s -> %s" % (g, a, sorted(vs, key=vkey), sel[(g, a)]), file=sys.stderr)
    print("    <!-- aarpins.py " + " ".join(sys.argv[1:]) + " -->")
    for (g, a) in sorted(sel, key=lambda ga: (ga not in main_set, ga)):
        v = sel[(g, a)]
        if (g, a) in drop: continue
        pk = packaging(g, a, v)
        if pk is None: continue
        if pk in ("aar", "jar", "pom") and is_redirect(g, a, v):
            print("    <!-- %s:%s:%s is a Gradle-metadata redirect, skipped -->" % (g, a, v)); continue
        t = "aar" if pk == "aar" else "jar"
        path = "%s/%s/%s/%s-%s.%s" % (g.replace(".", "/"), a, v, a, v, t)
        if not exists(path):
            print("MISSING FILE: " + path, file=sys.stderr)
            if t == "jar" and pk == "pom": continue
        scope = "" if (g, a) in main_set else "<scope>test</scope>"
        tl = "<type>aar</type>" if t == "aar" else ""
        print("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" % (g, a, v, tl, scope))

if __name__ == "__main__":
    main()
