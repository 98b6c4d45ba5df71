#!/usr/bin/env python3
"""Lists the built Kotlin classes annotated @dagger.Module, one binary name a line, for javac to run
Dagger on: javac sees Kotlin only as class files and writes no factories for their @Provides.
Only classes of the .kt files under the source roots count (excluded sources and stale classes don't).
Java classes whose nested types a module names come first (those without Dagger annotations, so that
Dagger writes nothing for them here): javac, reading the module's class file before their sources,
would leave those nested types unresolved.
Beside OUT it writes kotlin-databases.txt: the built Kotlin classes annotated @androidx.room.Database
that no source beside them implements (no <Name>_Impl.kt/.java), for javac to run Room on.
Usage: kotlin-modules.py CLASSES OUT SOURCEROOT..."""
import os, re, struct, sys

classes, out, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
module = re.compile(r'^\s*@(dagger\.)?Module\b', re.M)
database = re.compile(r'^\s*@(androidx\.room\.)?Database\b', re.M)
package = re.compile(r'^\s*package\s+([\w.`]+)', re.M)
files = {}  # package folder -> names of its .kt files that declare a module
dbfiles = {}  # package folder -> names of its .kt files that declare a Room database
present = set()  # package folder/file name of every source
for root in roots:
    for dirpath, dirnames, filenames in os.walk(root, followlinks=True):
        for name in filenames:
            present.add(os.path.join(os.path.relpath(dirpath, root), name).lstrip('./'))
            if not name.endswith('.kt'):
                continue
            with open(os.path.join(dirpath, name), encoding='utf-8', errors='replace') as f:
                text = f.read()
            m = package.search(text)
            folder = m.group(1).replace('`', '').replace('.', '/') if m else ''
            if module.search(text):
                files.setdefault(folder, set()).add(name)
            if database.search(text):
                dbfiles.setdefault(folder, set()).add(name)

def utf8(s):
    b = s.encode()
    return b'\x01' + struct.pack('>H', len(b)) + b

names, outers = [], []
nested = re.compile(rb'([A-Za-z_][\w/]*)\$[A-Za-z_]')
for folder, sources in sorted(files.items()):
    d = os.path.join(classes, folder)
    if not os.path.isdir(d):
        continue
    marks = [utf8(s) for s in sources]
    for name in sorted(os.listdir(d)):
        if not name.endswith('.class'):
            continue
        with open(os.path.join(d, name), 'rb') as f:
            data = f.read()
        if b'Ldagger/Module;' in data and b'Lkotlin/Metadata;' in data and any(m in data for m in marks):
            names.append((folder + '/' + name[:-6]).lstrip('/').replace('/', '.'))
            # a match may start with a descriptor's L or a constant's length byte
            for outer in sorted(set(m.decode()[i:] for m in nested.findall(data) for i in (0, 1))):
                java = [os.path.join(r, outer + '.java') for r in roots if os.path.isfile(os.path.join(r, outer + '.java'))]
                if java and outer.replace('/', '.') not in outers and not re.search(rb'dagger|javax\.inject', open(java[0], 'rb').read()):
                    outers.append(outer.replace('/', '.'))
with open(out, 'w') as f:
    f.write(''.join(n + '\n' for n in outers + names))
print(f'kotlin-modules: {len(names)} Kotlin @Module classes')

databases = []
for folder, dbsources in sorted(dbfiles.items()):
    d = os.path.join(classes, folder)
    if not os.path.isdir(d):
        continue
    marks = [utf8(s) for s in dbsources]
    for name in sorted(os.listdir(d)):
        if not name.endswith('.class') or '$' in name:
            continue
        with open(os.path.join(d, name), 'rb') as f:
            data = f.read()
        impl = os.path.join(folder, name[:-6] + '_Impl')
        if b'Landroidx/room/Database;' in data and b'Lkotlin/Metadata;' in data and any(m in data for m in marks) \
                and impl + ".kt" not in present and impl + ".java" not in present:
            databases.append((folder + '/' + name[:-6]).lstrip('/').replace('/', '.'))
with open(os.path.join(os.path.dirname(out), 'kotlin-databases.txt'), 'w') as f:
    f.write(''.join(n + '\n' for n in databases))
print(f'kotlin-modules: {len(databases)} Kotlin @Database classes for Room')
