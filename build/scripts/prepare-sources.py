#!/usr/bin/env python3
"""Lays out the sources the build compiles: every .kt/.java file under src/main/java except those
that excluded-sources.txt lists (a file or a folder, first word of each line; the rest is the
reason). Writes a tree of symbolic links under OUT, so that kotlinc and javac see one source root.
Usage: prepare-sources.py ROOT OUT"""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src/main/java')
excluded = set()
with open(os.path.join(root, 'excluded-sources.txt')) as f:
    for line in f:
        line = line.strip()
        if line and not line.startswith('#'):
            excluded.add(line.split()[0].rstrip('/'))

def is_excluded(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in excluded for i in range(1, len(parts) + 1))

shutil.rmtree(out, ignore_errors=True)
count = 0
for dirpath, dirnames, filenames in os.walk(src):
    for name in filenames:
        if not name.endswith(('.kt', '.java')):
            continue
        path = os.path.join(dirpath, name)
        rel = os.path.relpath(path, root)
        if is_excluded(rel):
            continue
        target = os.path.join(out, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        os.symlink(os.path.abspath(path), target)
        count += 1
print(f'prepare-sources: {count} source files in the build')
